/*
 * Reads the friend_profile_rec settings value once, when the class loads, into a constant, so
 * later settings changes are not seen.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.profilerec.ProfileRecExpConfig;

public final class ProfileRecExpHolder {
    public static final ProfileRecExpConfig FRIEND_PROFILE_REC_CONFIG;

    static {
        Object current = ProfileRecExpHolder.FRIEND_PROFILE_REC_CONFIG;
        // A default with two false flags, used both as the fallback passed to the settings lookup
        // and when the lookup returns null.
        ProfileRecExpConfig profileRecExpConfig2 = new ProfileRecExpConfig(false, false);
        ProfileRecExpConfig profileRecExpConfig = (ProfileRecExpConfig) SettingsService.getInstance()
                .getValueSafely(ProfileRecExpConfig.class, profileRecExpConfig2, "friend_profile_rec", true);
        FRIEND_PROFILE_REC_CONFIG = profileRecExpConfig != null ? profileRecExpConfig : profileRecExpConfig2;
    }
}
