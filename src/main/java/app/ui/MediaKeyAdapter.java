/*
 * Wire adapter for the MediaKey message. decode collects a media-type enum at tag 1 and a string
 * id at tag 2 into a MediaKeyBuilder. encode writes them in that tag order followed by the unknown
 * bytes, and encodedSize sums the same parts. MediaKeyBuilder.build does no null checks, so a
 * message with neither tag reaches the MediaKey constructor with nulls.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMediaStatusRequestBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MediaKeyAdapter extends ProtoAdapter<GetMediaStatusRequestBody.MediaKey> {
    public MediaKeyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GetMediaStatusRequestBody.MediaKey.class);
    }

    
    @Override
	public final GetMediaStatusRequestBody.MediaKey decode(ProtoReader protoReader) {
        MediaKeyBuilder mediaKeyBuilder = new MediaKeyBuilder();
        long j = protoReader.beginMessage();
        while (true) {
            int iNextTag = protoReader.nextTag();
            if (iNextTag != -1) {
                if (iNextTag == 1) {
                    try {
                        mediaKeyBuilder.type = MediaType14.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An enum number with no known MediaType14 constant is kept as a varint
                        // unknown field under tag 1 so that it is not dropped; type keeps its
                        // previous value.
                        mediaKeyBuilder.addUnknownField(iNextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                    }
                } else if (iNextTag != 2) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = protoReader.peekFieldEncoding();
                    // Other tags are read with the raw adapter of their wire encoding and
                    // preserved as unknown fields.
                    mediaKeyBuilder.addUnknownField(iNextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    mediaKeyBuilder.id = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(j);
                // endMessage needs the token from beginMessage and runs only after nextTag returns
                // -1.
                return mediaKeyBuilder.build();
            }
        }
    }

    
    @Override
	public final void encode(ProtoWriter protoWriter, GetMediaStatusRequestBody.MediaKey mediaKey) {
        MediaType14.ADAPTER.encodeWithTag(protoWriter, 1, mediaKey.type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, mediaKey.id);
        protoWriter.writeBytes(mediaKey.unknownFields());
    }

    
    @Override
	public final int encodedSize(GetMediaStatusRequestBody.MediaKey mediaKey) {
        return mediaKey.unknownFields().size() + MediaType14.ADAPTER.encodedSizeWithTag(1, mediaKey.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, mediaKey.id) + 0;
    }
}
