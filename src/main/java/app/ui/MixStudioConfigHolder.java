/*
 * Holds a shared default experiment config, built once in the static initializer and used when no
 * experiment value is available.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioUseFriendsIDExpConfig;

public final class MixStudioConfigHolder {
    public static final MixStudioUseFriendsIDExpConfig CONFIG;

    static {
        CONFIG = new MixStudioUseFriendsIDExpConfig(0, 3);
    }
}
