/*
 * Supplies the enhanced preload config for feed e-commerce cards from the
 * feed_ec_card_enhanced_preload_config setting, falling back to the class default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.libra.FeedEcCardEnhancedPreloadConfig;

import kotlin.jvm.functions.Function0;

public final class FeedEcCardPreloadConfigProvider extends Lambda implements Function0 {
    public FeedEcCardPreloadConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        FeedEcCardEnhancedPreloadConfig.EnhancedPreloadConfig enhancedPreloadConfig;
        try {
            SettingsManager settingsManager = SettingsManager.getInstance();
            Class<FeedEcCardEnhancedPreloadConfig.EnhancedPreloadConfig> cls = FeedEcCardEnhancedPreloadConfig.EnhancedPreloadConfig.class;
            // The default is assigned before the read, so it serves both as getValue's fallback
            // and as the result when the read yields null.
            enhancedPreloadConfig = FeedEcCardEnhancedPreloadConfig.defaultConfig;
            FeedEcCardEnhancedPreloadConfig.EnhancedPreloadConfig settingValue = (FeedEcCardEnhancedPreloadConfig.EnhancedPreloadConfig) settingsManager.getValue("feed_ec_card_enhanced_preload_config", cls, enhancedPreloadConfig);
            if (settingValue != null) {
                // A non-null setting value is returned at once.
                return settingValue;
            }
        } catch (Throwable th) {
            // Any throwable during the read, including one from SettingsManager.getInstance, is
            // swallowed and the default is returned in its place.
            enhancedPreloadConfig = FeedEcCardEnhancedPreloadConfig.defaultConfig;
        }
        return enhancedPreloadConfig;
    }
}
