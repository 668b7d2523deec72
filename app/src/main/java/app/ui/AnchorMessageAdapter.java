/*
 * Sizes, encodes and decodes AnchorMessage in protobuf wire format, with anchor_source as int64
 * tag 1 and anchor_type as int64 tag 2. encodedSize and encode walk the same fields in the same
 * order, so the computed size matches the bytes that are written.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AnchorMessageAdapter extends ProtoAdapter {
    public AnchorMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AnchorMessage.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        AnchorMessage anchorMessage = (AnchorMessage) obj;
        // A null field adds zero bytes, so the total is the tag-1 bytes plus the tag-2 bytes plus
        // any stored unknown-field bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, anchorMessage.anchor_source) + ProtoAdapter.INT64.encodedSizeWithTag(2, anchorMessage.anchor_type) + anchorMessage.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        AnchorMessage anchorMessage = (AnchorMessage) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, anchorMessage.anchor_source);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, anchorMessage.anchor_type);
        // Stored unknown-field bytes are copied raw after the known fields.
        protoWriter.writeBytes(anchorMessage.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        AnchorMessage anchorMessage = new AnchorMessage();
        // The token returned here must be passed to endMessage to close this message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means this message's bytes are used up.
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    // If tag 1 appears twice, the later value overwrites the earlier one.
                    anchorMessage.anchor_source = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 2:
                    anchorMessage.anchor_type = ProtoAdapter.INT64.decode(protoReader);
                    break;
                default:
                    // Any other tag is read with the adapter for its wire encoding and thrown
                    // away, so a decoded message carries no unknown fields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
        protoReader.endMessage(beginMessage);
        return anchorMessage;
    }
}
