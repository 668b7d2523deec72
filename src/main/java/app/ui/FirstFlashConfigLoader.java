/*
 * Lazy loader that reads the "first_flash_feed_feature_config" setting from the primary provider.
 * It gives the holder's defaults both as the provider's fallback and as its own result when the
 * provider returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FirstFlashFeedPbFeatureConfigs;

import kotlin.jvm.functions.Function0;

public final class FirstFlashConfigLoader extends LambdaBase implements Function0 {
  public FirstFlashConfigLoader() {
    super(0);
  }

  @Override
  public final Object invoke() {
    SettingsProvider provider = SettingsProvider.getPrimaryProvider();
    FirstFlashFeedPbFeatureConfigs defaults = FirstFlashConfigHolder.defaultConfigs;
    Object configs = provider.getObject(FirstFlashFeedPbFeatureConfigs.class, defaults, "first_flash_feed_feature_config", true);
    if (configs != null) {
      return configs;
    }
    return defaults;
  }
}
