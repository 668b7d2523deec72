/*
 * Reads Dialog2 messages from protobuf bytes via Wire and computes their encoded length in
 * encodedSize from the same tag list. Tags 1 to 4 are strings and tag 5 holds a nested CopyIcon.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class DialogAdapter extends ProtoAdapter<Dialog2> {
    public DialogAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Dialog2.class);
    }

    @Override public Dialog2 decode(ProtoReader reader) throws IOException {
      // Each call builds and returns its own instance, and the adapter has no fields, so calls
      // share no state.
      Dialog2 message = new Dialog2();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: message.title = ProtoAdapter.STRING.decode(reader); break;
          case 2: message.message = ProtoAdapter.STRING.decode(reader); break;
          case 3: message.phone_num = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.button_text = ProtoAdapter.STRING.decode(reader); break;
          // CopyIcon.ADAPTER consumes the whole length-delimited sub-message and leaves the reader
          // at the next outer key.
          case 5: message.copy_icon = CopyIcon.ADAPTER.decode(reader); break;
          default: {
            // Unknown fields are read and dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
          }
        }
      }
      reader.endMessage(token);
      return message;
    }

    @Override public int encodedSize(Dialog2 value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone_num)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.button_text)
          + CopyIcon.ADAPTER.encodedSizeWithTag(5, value.copy_icon)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, Dialog2 value) throws IOException {
      // Writes nothing.
    }
}
