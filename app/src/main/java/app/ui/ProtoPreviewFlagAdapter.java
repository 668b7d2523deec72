/*
 * Reads and writes ProtoPreviewFlag in protobuf wire format, with is_preview as a bool at tag 1.
 * Decode loops over tags until the message ends, keeping the last tag 1 value and skipping every
 * other field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtoPreviewFlagAdapter extends ProtoAdapter {
    public ProtoPreviewFlagAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ProtoPreviewFlag.class);
    }

    @Override
    public final int encodedSize(Object o) {
        ProtoPreviewFlag protoPreviewFlag = (ProtoPreviewFlag) o;
        // Example: is_preview true takes 2 bytes, a key byte and a one-byte varint; null takes 0
        // bytes and is not written by encode.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, protoPreviewFlag.is_preview) + protoPreviewFlag.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) throws IOException {
        ProtoPreviewFlag protoPreviewFlag = (ProtoPreviewFlag) o;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, protoPreviewFlag.is_preview);
        protoWriter.writeBytes(protoPreviewFlag.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ProtoPreviewFlag protoPreviewFlag = new ProtoPreviewFlag();
        // The token from beginMessage must be passed back to endMessage when the loop ends.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return protoPreviewFlag;
            } else if (nextTag != 1) {
                // Other tags are read so that the reader moves past them, but they are not added
                // to unknownFields.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                protoPreviewFlag.is_preview = ProtoAdapter.BOOL.decode(protoReader);
            }
        }
    }
}
