/*
 * Collects the eight MediaUploadConfig fields during decoding and passes them, with the unknown
 * bytes, to the constructor in tag order.
 */
package app.ui;

import com.bytedance.im.core.proto.MediaUploadConfig;
import com.squareup.wire.Message;

public final class MediaUploadConfigBuilder extends Message.Builder<MediaUploadConfig, MediaUploadConfigBuilder> {
   public MediaType type;
   public String resourceSpace;
   public String host;
   public Long expiryTime;
   public Long currentTime;
   public String accessKey;
   public String sessionToken;
   public String secretAccessKey;

    public MediaUploadConfig build() {
        // No field is required: build() never checks for null, so any unset field reaches the
        // message as null.
        return new MediaUploadConfig(this.type, this.resourceSpace, this.host, this.expiryTime, this.currentTime, this.accessKey, this.sessionToken, this.secretAccessKey, this.buildUnknownFields());
    }
}
