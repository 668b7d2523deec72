/*
 * Zero-argument loader that reads the quick_share_button_config setting from the primary
 * SettingsManager2 provider as a QuickShareButtonConfig. It falls back to
 * QuickShareConfigHolder.DEFAULT_CONFIG.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.api.experiment.QuickShareButtonConfig;

import kotlin.jvm.functions.Function0;

public final class QuickShareConfigLoader extends LambdaBase implements Function0 {

    public QuickShareConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Class<QuickShareButtonConfig> cls = QuickShareButtonConfig.class;
        SettingsManager2 legacySettingsManager = SettingsManager2.getPrimaryProvider();
        QuickShareButtonConfig quickShareButtonConfig = QuickShareConfigHolder.DEFAULT_CONFIG;
        // DEFAULT_CONFIG is passed as the default value and true as the final flag of getSetting.
        Object value = legacySettingsManager.getSetting(cls, quickShareButtonConfig, "quick_share_button_config", true);
        // A null from the settings store is replaced by DEFAULT_CONFIG, so this loader never
        // returns null.
        return value != null ? value : quickShareButtonConfig;
    }
}
