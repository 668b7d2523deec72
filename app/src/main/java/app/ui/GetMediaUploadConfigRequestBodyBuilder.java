/*
 * Builds the field-less request body from whatever unknown fields were added, which is how both
 * the decoder and newBuilder produce a message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class GetMediaUploadConfigRequestBodyBuilder extends Message.Builder<GetMediaUploadConfigRequestBody, GetMediaUploadConfigRequestBodyBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public final GetMediaUploadConfigRequestBody build() {
        return new GetMediaUploadConfigRequestBody(buildUnknownFields());
    }
}
