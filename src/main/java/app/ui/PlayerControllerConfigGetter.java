/*
 * When invoked, fetches the PlayerControllerFpsOptConfig by asking the primary settings provider
 * for key "player_controller_fps_opt", with PlayerControllerFpsOptHolder.defaultConfig as the
 * fallback and the global flag set.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.PlayerControllerFpsOptConfig;

import kotlin.jvm.functions.Function0;

public final class PlayerControllerConfigGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Class<PlayerControllerFpsOptConfig> clazz = PlayerControllerFpsOptConfig.class;
        PlayerControllerFpsOptConfig defaultValue = PlayerControllerFpsOptHolder.defaultConfig;
        String experimentName = "player_controller_fps_opt";
        boolean isGlobal = true;
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Object config = settingsManager.getSettingValue(clazz, defaultValue, experimentName, isGlobal);
        // A null result from the provider yields the holder's all-false default.
        return config != null ? config : defaultValue;
    }

    public PlayerControllerConfigGetter() {
        super(0);
    }
}
