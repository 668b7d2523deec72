/*
 * Loads the aweme_features_config map from the primary provider and passes the shared defaults map
 * as the fallback. If the provider still yields null, it returns that same defaults map.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AwemeFeaturesConfigFlag extends Lambda implements Function0 {
  public AwemeFeaturesConfigFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    Map defaults = AwemeFeaturesConfigStore.defaults;
    Map result = SettingsManager2.getPrimaryProvider().getObject(Map.class, defaults, "aweme_features_config", true);
    return result != null ? result : defaults;
  }
}
