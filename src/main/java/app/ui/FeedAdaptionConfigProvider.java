/*
 * Supplies the feed adaption config. When AdaptationFlags.useLocalConfig is set it builds a fixed
 * config with a threshold of 0.2. Otherwise it looks up the settings key with the holder's default
 * config as the fallback. If the result is null, it returns the holder's default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.experiment.FeedAdaptionRefactorSettingsConfig;

import kotlin.jvm.functions.Function0;

public final class FeedAdaptionConfigProvider extends Lambda implements Function0<FeedAdaptionRefactorSettingsConfig> {
    @Override
    public final FeedAdaptionRefactorSettingsConfig invoke() {
        Object value;
        FeedAdaptionRefactorSettingsConfig config;
        if (AdaptationFlags.useLocalConfig) {
            // fixed config instead of the remote settings
            value = new FeedAdaptionRefactorSettingsConfig(false, true, 0.2f, true, false, false, false, false, true, true, true);
        } else {
            // Referring to FeedAdaptionConfigHolder.settingsConfig relies on that field already
            // being assigned. In the holder's static block it is assigned before the first
            // getSettings call.
            value = SettingsManager.getInstance().getValue("feed_adaption_refactor_exp_settings", FeedAdaptionRefactorSettingsConfig.class, FeedAdaptionConfigHolder.settingsConfig);
        }
        config = (FeedAdaptionRefactorSettingsConfig) value;
        // A null from either branch falls back to the holder's default instead of being returned.
        if (config != null) {
            return config;
        }
        return FeedAdaptionConfigHolder.settingsConfig;
    }

    public FeedAdaptionConfigProvider() {
        // Passes 0 to the base class, matching invoke, which takes no arguments.
        super(0);
    }
}
