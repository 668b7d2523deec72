/*
 * Loads one config once, when the class initialises, and copies its four values into static final
 * fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.DislikeToMainAreaStage2Config;

public final class DislikeToMainAreaSettings {
    public static final boolean showToast;
    public static final long showToastDelay;
    public static final int showToastCount;
    public static final int dislikeTextMaxLength;

    static {
        DislikeToMainAreaStage2Config defaultConfig = new DislikeToMainAreaStage2Config(false, 86400L, 3, 60);
        new DislikeToMainAreaStage2Config(true, 86400L, 3, 60);
        // Looks the config up by key with defaultConfig as the default, and uses defaultConfig
        // again if the result is null.
        DislikeToMainAreaStage2Config dislikeToMainAreaStage2Config = (DislikeToMainAreaStage2Config) SettingsManager2.getPrimaryProvider().getValue(DislikeToMainAreaStage2Config.class, defaultConfig, "dislike_to_main_area_phase_2", true);
        if (dislikeToMainAreaStage2Config == null) {
            dislikeToMainAreaStage2Config = defaultConfig;
        }
        // Because these are copied during class initialisation, later changes to the stored
        // setting are not seen by these fields.
        showToast = dislikeToMainAreaStage2Config.showToast;
        showToastDelay = dislikeToMainAreaStage2Config.showToastDelay;
        showToastCount = dislikeToMainAreaStage2Config.showToastCount;
        dislikeTextMaxLength = dislikeToMainAreaStage2Config.dislikeTextMaxLength;
    }

}
