/*
 * Copies a SocialAvatarXAuthConfig's upload host, access key id, secret key, session token and
 * service id, in that order, into a new AuthConfig3.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.network.socialavatar.SocialAvatarXAuthConfig;

public final class ImageXClientFactory {
    /**
     * A null config throws NullPointerException on the first getter call.
     */
    public static final AuthConfig3 create(SocialAvatarXAuthConfig socialAvatarXAuthConfig) {
        String uploadHost = socialAvatarXAuthConfig.getUploadHost();
        String accessKeyId = socialAvatarXAuthConfig.getAccessKeyId();
        return new AuthConfig3(uploadHost, accessKeyId, socialAvatarXAuthConfig.getSecretAccessKey(), socialAvatarXAuthConfig.getSessionToken(), socialAvatarXAuthConfig.getServiceId());
    }
}
