/*
 * Shared stateless IMSocialAvatarStatus instance, reached through INSTANCE, declaring no members
 * of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus;

public final class IMSocialAvatarNone implements IMSocialAvatarStatus {
    public static final IMSocialAvatarNone INSTANCE = new IMSocialAvatarNone();
}
