/*
 * Mutable holder for MediaKey's type and id. build passes both, null or not, together with the
 * collected unknown fields, straight to the MediaKey constructor.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMediaStatusRequestBody;
import com.squareup.wire.Message;

public final class MediaKeyBuilder extends Message.Builder<GetMediaStatusRequestBody.MediaKey, app.ui.MediaKeyBuilder> {
    public String id;

    public MediaType14 type;

    
    @Override
	public final GetMediaStatusRequestBody.MediaKey build() {
        return new GetMediaStatusRequestBody.MediaKey(this.type, this.id, buildUnknownFields());
    }
}
