/*
 * Maps PreviewData2 to protobuf with Wire: tag 1 is the string data, tag 2 the int32 preview_type
 * and tag 3 the string meta_key. encode writes them in tag order followed by the unknown-field
 * bytes, and encodedSize sums the same parts so a nesting writer can prefix the right length.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PreviewDataAdapter extends ProtoAdapter<PreviewData2> {
    public PreviewDataAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PreviewData2.class);
    }

    @Override
    public final int encodedSize(PreviewData2 previewData2) {
        // Example: data "abc" gives 1 key + 1 length + 3 bytes = 5, preview_type 2 gives 2, a null
        // meta_key gives 0, total 7; a negative preview_type takes 10 varint bytes plus the key.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, previewData2.data) + ProtoAdapter.INT32.encodedSizeWithTag(2, previewData2.preview_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, previewData2.meta_key) + previewData2.unknownFields().size();
    }

    @Override
    public final PreviewData2 decode(ProtoReader protoReader) throws IOException {
        PreviewData2 previewData2 = new PreviewData2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    previewData2.data = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag == 2) {
                    previewData2.preview_type = ProtoAdapter.INT32.decode(protoReader);
                } else if (nextTag != 3) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    previewData2.meta_key = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return previewData2;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, PreviewData2 previewData2) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, previewData2.data);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, previewData2.preview_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, previewData2.meta_key);
        protoWriter.writeBytes(previewData2.unknownFields());
    }
}
