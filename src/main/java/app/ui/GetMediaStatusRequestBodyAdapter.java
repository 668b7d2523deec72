/*
 * Converts a media status request to and from protobuf. The message has one repeated field, tag 1,
 * holding media keys. Decoding fills a builder's list with one key per occurrence and keeps all
 * other tags as unknown fields. Encoding and sizing cover the list first and the unknown bytes
 * after, so encode and encodedSize add up the same parts.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMediaStatusRequestBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class GetMediaStatusRequestBodyAdapter extends ProtoAdapter<GetMediaStatusRequestBody> {
    public GetMediaStatusRequestBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GetMediaStatusRequestBody.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final GetMediaStatusRequestBody decode(ProtoReader protoReader) {
        GetMediaStatusRequestBodyBuilder getMediaStatusRequestBodyBuilder = new GetMediaStatusRequestBodyBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of this message, and only then is endMessage called
            // with the token from beginMessage.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return getMediaStatusRequestBodyBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Tags other than 1 are kept raw, so fields this adapter does not know survive a
                // decode and re-encode.
                getMediaStatusRequestBodyBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Each occurrence of tag 1 carries one key and is appended, so list order follows
                // the wire order and duplicates are kept.
                getMediaStatusRequestBodyBuilder.mediaList.add(GetMediaStatusRequestBody.MediaKey.ADAPTER.decode(protoReader));
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, GetMediaStatusRequestBody getMediaStatusRequestBody) {
        GetMediaStatusRequestBody getMediaStatusRequestBody2 = getMediaStatusRequestBody;
        // The repeated adapter writes one tag 1 entry per key; an empty list writes nothing for
        // this field.
        GetMediaStatusRequestBody.MediaKey.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, getMediaStatusRequestBody2.media_list);
        protoWriter.writeBytes(getMediaStatusRequestBody2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(GetMediaStatusRequestBody getMediaStatusRequestBody) {
        GetMediaStatusRequestBody getMediaStatusRequestBody2 = getMediaStatusRequestBody;
        return GetMediaStatusRequestBody.MediaKey.ADAPTER.asRepeated().encodedSizeWithTag(1, getMediaStatusRequestBody2.media_list) + getMediaStatusRequestBody2.unknownFields().size();
    }
}
