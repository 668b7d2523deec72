/*
 * Converts PromoInfo objects to and from protobuf bytes with Wire using five string tags. decode
 * fills a new instance, encodedSize predicts the length, and encode writes the fields in the same
 * tag order and then the stored unknown bytes. The three methods must list the same tags, or a
 * length prefix taken from encodedSize will not match the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class PromoInfoAdapter extends ProtoAdapter<PromoInfo> {
    public PromoInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PromoInfo.class);
    }

    @Override public PromoInfo decode(ProtoReader reader) throws IOException {
      PromoInfo message = new PromoInfo();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // Strings are read as UTF-8 from a length-prefixed slice, and a repeated tag 1 keeps
          // only its last value.
          case 1: message.title = ProtoAdapter.STRING.decode(reader); break;
          case 2: message.social_proof = ProtoAdapter.STRING.decode(reader); break;
          case 3: message.verify_desc = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.benefit_desc = ProtoAdapter.STRING.decode(reader); break;
          case 5: message.action_desc = ProtoAdapter.STRING.decode(reader); break;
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

    @Override public int encodedSize(PromoInfo value) {
      // For example, title "Hi" under tag 1 costs 1 key byte + 1 length byte + 2 data bytes = 4,
      // and a null title costs 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.social_proof)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.verify_desc)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.benefit_desc)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.action_desc)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, PromoInfo value) throws IOException {
      // encodeWithTag writes nothing for a null field, so only the set fields appear, in ascending
      // tag order.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.social_proof);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.verify_desc);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.benefit_desc);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.action_desc);
      // The unknown bytes go last, unchanged, and match the final term of encodedSize.
      writer.writeBytes(value.unknownFields());
    }
}
