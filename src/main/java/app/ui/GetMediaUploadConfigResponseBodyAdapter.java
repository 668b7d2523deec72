/*
 * Converts a GetMediaUploadConfigResponseBody to and from protobuf wire format through Wire.
 * decode fills a GetMediaUploadConfigResponseBodyBuilder tag by tag and then calls build(). encode
 * and encodedSize both cover the tag-1 list followed by the preserved unknown-field bytes, so the
 * sizes they report must stay in step.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMediaUploadConfigResponseBody;
import com.bytedance.im.core.proto.MediaUploadConfig;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class GetMediaUploadConfigResponseBodyAdapter extends ProtoAdapter<GetMediaUploadConfigResponseBody> {
    public GetMediaUploadConfigResponseBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GetMediaUploadConfigResponseBody.class);
    }

    public GetMediaUploadConfigResponseBody decode(ProtoReader reader) {
        GetMediaUploadConfigResponseBodyBuilder builder = new GetMediaUploadConfigResponseBodyBuilder();

        long beginMessage = reader.beginMessage();

        // Each tag-1 occurrence appends one MediaUploadConfig in wire order, so three tag-1
        // records give a three-element list. A tag of -1 marks the end of this message, and
        // endMessage needs the token returned by beginMessage to close it.
        while(true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return builder.build();
            }

            // Any other tag is read with the raw adapter for its peeked encoding and kept as an
            // unknown field, so encode can write it back unchanged.
            if (nextTag != 1) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
                builder.configs.add(MediaUploadConfig.ADAPTER.decode(reader));
            }
        }
    }

    public void encode(ProtoWriter writer, GetMediaUploadConfigResponseBody body) {
        // Each list element is written under tag 1, and an empty list writes no bytes.
        MediaUploadConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1, body.configs);
        writer.writeBytes(body.unknownFields());
    }

    public int encodedSize(GetMediaUploadConfigResponseBody body) {
        return MediaUploadConfig.ADAPTER.asRepeated().encodedSizeWithTag(1, body.configs) + body.unknownFields().size();
    }
}
