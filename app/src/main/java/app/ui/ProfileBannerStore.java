/*
 * Exposes a singleton and one shared Keva repository opened under the profile bottom banner name.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ProfileBannerStore {
    public static final ProfileBannerStore INSTANCE = new ProfileBannerStore();
    public static final Keva repo = Keva.getRepo("profile_bottom_banner_activity");
}
