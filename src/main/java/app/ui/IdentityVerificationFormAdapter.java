/*
 * Reads an IdentityInfoPanel2 from protobuf bytes and measures its encoded size with Wire. Five
 * tags carry single strings, where the last occurrence wins. Tag 4 repeats: each occurrence
 * decodes one IdentityInfoOption2 through that type's own adapter and appends it to
 * identity_info_options.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class IdentityVerificationFormAdapter extends ProtoAdapter {
    public IdentityVerificationFormAdapter() {
        // Binds this adapter to IdentityInfoPanel2 as a length-delimited message type.
        super(FieldEncoding.LENGTH_DELIMITED, IdentityInfoPanel2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        IdentityInfoPanel2 panel = new IdentityInfoPanel2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        panel.title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        panel.description = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        panel.invalid_hint = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        // Each option is its own length-delimited nested message. Appending keeps
                        // the options in wire order, and a panel with none leaves the list as it
                        // was constructed.
                        panel.identity_info_options.add(IdentityInfoOption2.ADAPTER.decode(protoReader));
                        break;
                    case 5:
                        panel.tax_submit_button = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        panel.placeholder_text = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Any tag outside 1 to 6 is read by its wire type and discarded, so it
                        // leaves no trace on the panel.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return panel;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final int encodedSize(Object obj) {
        IdentityInfoPanel2 panel = (IdentityInfoPanel2) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // The option list is sized one tagged element at a time. Each option costs a key byte, a
        // varint of its body length and the body that IdentityInfoOption2.ADAPTER measures. An
        // empty list adds 0, as does a null string.
        return protoAdapter.encodedSizeWithTag(6, panel.placeholder_text) + protoAdapter.encodedSizeWithTag(5, panel.tax_submit_button) + IdentityInfoOption2.ADAPTER.asRepeated().encodedSizeWithTag(4, panel.identity_info_options) + protoAdapter.encodedSizeWithTag(3, panel.invalid_hint) + protoAdapter.encodedSizeWithTag(2, panel.description) + protoAdapter.encodedSizeWithTag(1, panel.title) + panel.unknownFields().size();
    }
}
