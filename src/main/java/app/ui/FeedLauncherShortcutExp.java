/*
 * Resolves the launcher-shortcut experiment model once, at class load, from the primary settings
 * provider under its key. It keeps a built-in default when the provider returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FeedLauncherShortcutAddExpModel;

public final class FeedLauncherShortcutExp {
    public static final FeedLauncherShortcutAddExpModel model;

    static {
        FeedLauncherShortcutAddExpModel defaultModel = new FeedLauncherShortcutAddExpModel(
                true, false, false, false, false, false, 0
        );
        FeedLauncherShortcutAddExpModel configuredModel = (FeedLauncherShortcutAddExpModel) SettingsManager2.getPrimaryProvider()
                .getValue(FeedLauncherShortcutAddExpModel.class, defaultModel, "feed_launcher_shortcut_add_exp", true);
        // Falls back to the same default instance when the lookup returns null, so model is never
        // null.
        model = configuredModel != null ? configuredModel : defaultModel;
    }
}
