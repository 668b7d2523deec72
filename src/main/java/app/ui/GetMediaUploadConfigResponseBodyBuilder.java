/*
 * Collects the repeated config list and the unknown fields while a response body is decoded, then
 * passes both to the message constructor.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMediaUploadConfigResponseBody;
import com.bytedance.im.core.proto.MediaUploadConfig;
import com.squareup.wire.Message;

import java.util.List;

public final class GetMediaUploadConfigResponseBodyBuilder extends Message.Builder<GetMediaUploadConfigResponseBody, GetMediaUploadConfigResponseBodyBuilder> {
   /**
    * The adapter's decode calls add on this list, so whatever list it holds must accept additions.
    */
   public List<MediaUploadConfig> configs;

   public GetMediaUploadConfigResponseBodyBuilder() {
      this.configs = ProtoUtils.emptyList();
   }

    public GetMediaUploadConfigResponseBody build() {
        return new GetMediaUploadConfigResponseBody(this.configs, this.buildUnknownFields());
    }
}
