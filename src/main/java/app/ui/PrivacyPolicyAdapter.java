/*
 * Reads PrivacyPolicy2 messages from protobuf bytes via Wire, with an integer at tag 1 and strings
 * at tags 2 to 4. encodedSize reports the sum of those four fields plus the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class PrivacyPolicyAdapter extends ProtoAdapter<PrivacyPolicy2> {
    public PrivacyPolicyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PrivacyPolicy2.class);
    }

    @Override public PrivacyPolicy2 decode(ProtoReader reader) throws IOException {
      PrivacyPolicy2 message = new PrivacyPolicy2();
      // beginMessage and endMessage must be paired through this token, and nextTag returning -1
      // marks the end of this message's bytes.
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // Key order on the wire does not matter, because the switch matches each key as it
          // arrives; tag 3 arriving before tag 1 decodes the same.
          case 1: message.privacy_policy_type = ProtoAdapter.INT32.decode(reader); break;
          case 2: message.btn_text = ProtoAdapter.STRING.decode(reader); break;
          case 3: message.link = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.name_en = ProtoAdapter.STRING.decode(reader); break;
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

    @Override public int encodedSize(PrivacyPolicy2 value) {
      // For example, privacy_policy_type 2 under tag 1 adds 2 bytes: one key byte and a one-byte
      // varint.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.privacy_policy_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.btn_text)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.link)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name_en)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, PrivacyPolicy2 value) throws IOException {
      // Writes nothing.
    }
}
