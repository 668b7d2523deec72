/*
 * Maps an upload config onto an image auth config: resource space and host, plus a token built
 * from its keys and its times as strings.
 */
package app.ui;

import com.bytedance.im.core.proto.MediaUploadConfig;

public final class MediaUploadConfigMapper {
    public static final ImageAuthConfig map(MediaUploadConfig config) {
        return new ImageAuthConfig(config.resource_space, config.host, new MediaAuthToken(config.access_key, config.session_token, config.secret_access_key, config.expiry_time.toString(), config.current_time.toString()));
    }
}
