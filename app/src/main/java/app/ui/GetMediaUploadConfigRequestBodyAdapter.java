/*
 * Reads and writes the field-less upload config request body as a length-delimited protobuf
 * message. Decoding treats every tag it meets as unknown and stores it in a builder. Encoding and
 * sizing use only those stored unknown bytes, so the size reported matches what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class GetMediaUploadConfigRequestBodyAdapter extends ProtoAdapter<GetMediaUploadConfigRequestBody> {
    public GetMediaUploadConfigRequestBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GetMediaUploadConfigRequestBody.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final GetMediaUploadConfigRequestBody decode(ProtoReader protoReader) throws IOException {
        GetMediaUploadConfigRequestBodyBuilder getMediaUploadConfigRequestBodyBuilder = new GetMediaUploadConfigRequestBodyBuilder();
        // beginMessage returns a token that must be handed back to endMessage once nextTag reports
        // the end with -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return getMediaUploadConfigRequestBodyBuilder.build();
            }
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            // The field's encoding is peeked first so the raw adapter for that wire type reads
            // exactly one value, which keeps the reader aligned for the next tag.
            getMediaUploadConfigRequestBodyBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, GetMediaUploadConfigRequestBody getMediaUploadConfigRequestBody) throws IOException {
        protoWriter.writeBytes(getMediaUploadConfigRequestBody.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(GetMediaUploadConfigRequestBody getMediaUploadConfigRequestBody) {
        // With no declared fields the size is just the unknown bytes, so an empty body sizes to
        // zero.
        return getMediaUploadConfigRequestBody.unknownFields().size();
    }
}
