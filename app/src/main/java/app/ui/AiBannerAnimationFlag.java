/*
 * Reads the AI banner animation switch from SettingsManager.LIZLLL(), passing true with the key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AiBannerAnimationFlag {
    public static final boolean isAiBannerAnimationEnabled() {
        SettingsManager manager = SettingsManager.LIZLLL();
        return manager.LIZ("ai_banner_animation_enable_setting", true);
    }
}
