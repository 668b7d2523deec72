package app.ui;

import com.ss.android.ugc.aweme.pitaya.experiment.PitayaBusinessSettingsPsmConfig;

/**
 * Business settings holder for pitaya module.
 */
public final class PitayaBusinessSettingsHolder {
    /**
     * One shared config, built once at class load with a null argument.
     */
    public static final PitayaBusinessSettingsPsmConfig psmConfig =
        new PitayaBusinessSettingsPsmConfig(null);
}
