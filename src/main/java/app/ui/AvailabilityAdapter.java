/*
 * Reads Availability2 messages from protobuf bytes with Wire and reports how many bytes one takes.
 * decode sets one field for each known tag from 1 to 5, and encodedSize walks the same tags with
 * matching adapters.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class AvailabilityAdapter extends ProtoAdapter<Availability2> {
    public AvailabilityAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Availability2.class);
    }

    @Override public Availability2 decode(ProtoReader reader) throws IOException {
      Availability2 message = new Availability2();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // BOOL is read as a varint, so a non-null is_available costs 2 bytes with its key in
          // encodedSize, whether true or false.
          case 1: message.is_available = ProtoAdapter.BOOL.decode(reader); break;
          case 2: message.unavailable_code = ProtoAdapter.STRING.decode(reader); break;
          case 3: message.unavailable_reason = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.unavailable_popup_title = ProtoAdapter.STRING.decode(reader); break;
          case 5: message.status_code = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unknown fields are read and dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The wire type peeked from the key picks a raw adapter that consumes exactly that
            // value, so the loop resumes at the next key instead of reading payload bytes as a
            // tag.
            fieldEncoding.rawProtoAdapter().decode(reader);
          }
        }
      }
      reader.endMessage(token);
      return message;
    }

    @Override public int encodedSize(Availability2 value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_available)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unavailable_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.unavailable_reason)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.unavailable_popup_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.status_code)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, Availability2 value) throws IOException {
      // Writes nothing.
    }
}
