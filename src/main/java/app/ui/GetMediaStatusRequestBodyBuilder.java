/*
 * Collects media keys and unknown fields while a media status request is decoded or assembled,
 * then builds the message from them.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMediaStatusRequestBody;
import com.squareup.wire.Message;

import java.util.List;

public final class GetMediaStatusRequestBodyBuilder extends Message.Builder<GetMediaStatusRequestBody, GetMediaStatusRequestBodyBuilder> {
    /**
     * Starts as an empty mutable list so the decoder can append keys to it directly.
     */
    public List<GetMediaStatusRequestBody.MediaKey> mediaList = ProtoBuilderUtils.emptyMutableList();

    @Override // com.squareup.wire.Message.Builder
    public final GetMediaStatusRequestBody build() {
        return new GetMediaStatusRequestBody(this.mediaList, buildUnknownFields());
    }
}
