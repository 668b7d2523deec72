/*
 * Decodes RateItem messages with Wire and sums their encoded size. Tags 1 and 4 are 32-bit
 * integers, and tags 2 and 3 are strings.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class RateItemAdapter extends ProtoAdapter<RateItem> {
    public RateItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RateItem.class);
    }

    @Override public RateItem decode(ProtoReader reader) throws IOException {
      RateItem message = new RateItem();
      long token = reader.beginMessage();
      int tag;
      // The loop stops when nextTag returns -1 at the end of this message, after which the token
      // closes it.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // An INT32 tag repeated on the wire overwrites the earlier value, and an absent one
          // leaves the field as constructed.
          case 1: message.type = ProtoAdapter.INT32.decode(reader); break;
          case 2: message.value = ProtoAdapter.STRING.decode(reader); break;
          case 3: message.description = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.platform_rate_type = ProtoAdapter.INT32.decode(reader); break;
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

    @Override public int encodedSize(RateItem value) {
      // For example, type 3 and platform_rate_type 300 add 2 and 3 bytes: one key byte each, plus
      // a one-byte varint for 3 and a two-byte varint for 300.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.platform_rate_type)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, RateItem value) throws IOException {
      // Writes nothing.
    }
}
