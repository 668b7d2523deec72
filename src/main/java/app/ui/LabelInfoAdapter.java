/*
 * Converts a label message between objects and protobuf bytes through Wire: a nested image model
 * under tag 1 and an int32 label type under tag 2. encodedSize and encode cover the same fields
 * plus any held unknown bytes, which keeps the length prefix consistent with the output. decode
 * rebuilds a new object until the message ends.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LabelInfoAdapter extends ProtoAdapter {
    public LabelInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LabelInfo.class);
    }

    @Override
    public final int encodedSize(Object value) {
        LabelInfo labelInfo = (LabelInfo) value;
        // Example: label_type 5 costs 2 bytes (tag + 1-byte varint), and a null label_url adds
        // nothing.
        return ImageModel2.ADAPTER.encodedSizeWithTag(1, labelInfo.label_url) + ProtoAdapter.INT32.encodedSizeWithTag(2, labelInfo.label_type) + labelInfo.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        LabelInfo labelInfo = (LabelInfo) value;
        ImageModel2.ADAPTER.encodeWithTag(writer, 1, labelInfo.label_url);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, labelInfo.label_type);
        writer.writeBytes(labelInfo.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        LabelInfo labelInfo = new LabelInfo();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // The image is decoded by its own adapter within its length prefix. A repeated tag
                // 1 keeps only the last image.
                labelInfo.label_url = ImageModel2.ADAPTER.decode(protoReader);
            } else if (nextTag != 2) {
                // Unknown tags are consumed according to their wire type and dropped, so they are
                // not kept.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                labelInfo.label_type = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return labelInfo;
    }
}
