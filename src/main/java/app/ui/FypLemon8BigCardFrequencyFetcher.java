/*
 * Zero-argument function loading the tt_fyp_lemon8_big_card_frequency config object from
 * SettingsManager; it is the source for the holder's lazy config.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.lemon.experiment.FypLemon8BigCardFrequencyConfig;

import kotlin.jvm.functions.Function0;

public final class FypLemon8BigCardFrequencyFetcher extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<FypLemon8BigCardFrequencyConfig> configClass = FypLemon8BigCardFrequencyConfig.class;
        FypLemon8BigCardFrequencyConfig defaultConfig = FypLemon8BigCardFrequencyHolder.defaultConfig;
        // The holder's default goes in as fallback, and a null result is still replaced by it, so
        // invoke never returns null.
        Object config = settingsManager.getValue("tt_fyp_lemon8_big_card_frequency", configClass, defaultConfig);
        return config != null ? config : defaultConfig;
    }

    public FypLemon8BigCardFrequencyFetcher() {
        super(0);
    }
}
