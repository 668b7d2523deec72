package app.ui;

import com.ss.android.ugc.aweme.pitaya.experiment.PitayaAbSettingsPsmConfig;

/**
 * A/B test settings holder for pitaya module.
 */
public final class PitayaAbSettingsHolder {
    /**
     * One shared config, built once at class load with a null argument.
     */
    public static final PitayaAbSettingsPsmConfig psmConfig = new PitayaAbSettingsPsmConfig(null);
}
