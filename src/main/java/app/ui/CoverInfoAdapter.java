/*
 * Converts CoverInfo2 to and from protobuf wire format: tag 1 is aweme_id, tags 2 and 3 are nested
 * ImageModel2 messages for cover and dynamic_cover. encodedSize and encode walk the fields in the
 * same tag order so the size matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CoverInfoAdapter extends ProtoAdapter {
    public CoverInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CoverInfo2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        CoverInfo2 coverInfo2 = new CoverInfo2();
        // The token from beginMessage must go back to endMessage to close this message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return coverInfo2;
            } else if (nextTag == 1) {
                coverInfo2.aweme_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                coverInfo2.cover = ImageModel2.ADAPTER.decode(protoReader);
            } else if (nextTag != 3) {
                // Unrecognized tags are read and dropped so the reader advances; they are not
                // added to unknownFields.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                coverInfo2.dynamic_cover = ImageModel2.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object o) {
        CoverInfo2 coverInfo = (CoverInfo2) o;
        // Null fields add zero; aweme_id 12 costs a tag byte, a length byte and two data bytes, 4
        // in all.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, coverInfo.aweme_id) + ImageModel2.ADAPTER.encodedSizeWithTag(2, coverInfo.cover) + ImageModel2.ADAPTER.encodedSizeWithTag(3, coverInfo.dynamic_cover) + coverInfo.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object o) throws IOException {
        CoverInfo2 coverInfo = (CoverInfo2) o;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, coverInfo.aweme_id);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 2, coverInfo.cover);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 3, coverInfo.dynamic_cover);
        // Unknown field bytes go last, after the known tags.
        protoWriter.writeBytes(coverInfo.unknownFields());
    }
}
