/*
 * Sizes, encodes and decodes DeclarationMessage, with declaration_type as int32 tag 1 and a nested
 * AddressMessage as tag 2. Handling of the nested payload is delegated to AddressMessage.ADAPTER
 * in all three paths. encodedSize and encode follow the same field order, so the size matches the
 * output.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DeclarationMessageAdapter extends ProtoAdapter {
    public DeclarationMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DeclarationMessage.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        DeclarationMessage declarationMessage = (DeclarationMessage) obj;
        // The nested payload's share comes from AddressMessage's adapter and includes its tag and
        // length prefix. A null payload or type adds zero.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, declarationMessage.declaration_type) + AddressMessage.ADAPTER.encodedSizeWithTag(2, declarationMessage.declaration_payload) + declarationMessage.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        DeclarationMessage declarationMessage = (DeclarationMessage) obj;
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, declarationMessage.declaration_type);
        AddressMessage.ADAPTER.encodeWithTag(protoWriter, 2, declarationMessage.declaration_payload);
        // Stored unknown-field bytes go last, copied raw.
        protoWriter.writeBytes(declarationMessage.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        DeclarationMessage declarationMessage = new DeclarationMessage();
        // Keep this token for endMessage, which closes the message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    // If tag 1 repeats, the last value wins.
                    declarationMessage.declaration_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 2:
                    // The nested adapter reads its own length-delimited bounds. A second tag 2
                    // replaces the payload and does not merge with it.
                    declarationMessage.declaration_payload = AddressMessage.ADAPTER.decode(protoReader);
                    break;
                default:
                    // Unrecognized tags are consumed and dropped, so no unknown fields survive
                    // decoding.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
        protoReader.endMessage(beginMessage);
        return declarationMessage;
    }
}
