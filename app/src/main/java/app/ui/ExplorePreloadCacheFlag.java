/*
 * Lazy initializer that reads explore_preload_cache_v2 as an int. It returns 0 when the provider
 * throws an Exception, but Errors are not caught.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExplorePreloadCacheFlag extends Lambda implements Function0 {
  public ExplorePreloadCacheFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    int value = 0;
    try {
      int result = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "explore_preload_cache_v2", true);
      value = result;
    } catch (Exception ignored) {
    }
    return value;
  }
}
