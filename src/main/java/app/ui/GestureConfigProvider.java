/*
 * Lazily supplies the feed gesture controller configuration by asking the primary settings
 * provider for the feed_gesture_controller_v2_settings value, with
 * GestureControllerSettings.config as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.gesture.GestureControllerSettings;

import kotlin.jvm.functions.Function0;

public final class GestureConfigProvider extends LambdaBase implements Function0 {
    public GestureConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
        Object pair = primaryProvider.getSettings(GestureControllerSettings.GestureControllerConfig.class, GestureControllerSettings.config, "feed_gesture_controller_v2_settings", true);
        // If the provider still returns null, the static default config is returned instead.
        if (pair != null) {
            return pair;
        }
        return GestureControllerSettings.config;
    }
}
