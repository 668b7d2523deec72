/*
 * Loads the dynamic pre-pull stream config lazily for PullStreamConfigHolder. It reads the config
 * from the primary settings provider under a fixed key, passing the shared DEFAULT_CONFIG as the
 * fallback. It also returns that default when the lookup still yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.DynamicPullStreamConfig;

import kotlin.jvm.functions.Function0;

public final class ConfigLoader2 extends LambdaBase implements Function0 {
  public ConfigLoader2() {
    super(0);
  }

  @Override
  public final Object invoke() {
    SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
    Class<DynamicPullStreamConfig> configClass = DynamicPullStreamConfig.class;
    DynamicPullStreamConfig defaultConfig = PullStreamConfigHolder.DEFAULT_CONFIG;
    Object config = manager.getObject(configClass, defaultConfig, "live_preview_dynamic_pre_pull_config", true);
    if (config != null) {
      return config;
    }

    return defaultConfig;
  }
}
