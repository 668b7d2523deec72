/*
 * Wire adapter that reads and writes LayoutKeyBody as a length-delimited protobuf message. decode
 * feeds each field into a LayoutKeyBodyBuilder and calls build() at end of input, so a stream that
 * lacks tag 1 fails there. encode and encodedSize must agree byte for byte, because a nested
 * message's length prefix is taken from encodedSize before encode writes the body.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutKeyBodyAdapter extends ProtoAdapter<LayoutKeyBody> {
    public LayoutKeyBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LayoutKeyBody.class);
    }

    @Override
    public LayoutKeyBody decode(ProtoReader protoReader) throws IOException {
        LayoutKeyBodyBuilder layoutKeyBodyBuilder = new LayoutKeyBodyBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once the bytes opened by beginMessage are used up, and endMessage
            // closes that scope with the same token.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return layoutKeyBodyBuilder.build();
            } else if (nextTag != 1) {
                // Any tag other than 1 is kept raw with its wire encoding, so re-encoding
                // preserves fields this adapter does not know.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                layoutKeyBodyBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A repeated tag 1 overwrites the earlier value, so the last one read wins.
                layoutKeyBodyBuilder.layout_key = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, LayoutKeyBody layoutKeyBody) throws IOException {
        LayoutKeyBody body = layoutKeyBody;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, body.layout_key);
        // Unknown fields go after tag 1, which matches the sum computed in encodedSize.
        protoWriter.writeBytes(body.unknownFields());
    }

    @Override
    public int encodedSize(LayoutKeyBody layoutKeyBody) {
        LayoutKeyBody body = layoutKeyBody;
        // For layout_key "ab" with no unknown fields the size is 1 tag byte + 1 length byte + 2
        // UTF-8 bytes = 4.
        return body.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, body.layout_key);
    }

    @Override
    public LayoutKeyBody redact(LayoutKeyBody layoutKeyBody) {
        // Keeps layout_key and drops only the unknown fields.
        LayoutKeyBodyBuilder newBuilder = layoutKeyBody.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
