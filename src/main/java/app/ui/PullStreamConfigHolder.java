/*
 * Holds the dynamic pre-pull config, which ConfigLoader2 loads once and lazily. It reads the
 * config's startType: values 1 and 3 pass the first check, and 2 and 3 pass the second. Pre-pull
 * therefore counts as enabled only for startType 1, 2 or 3.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.DynamicPullStreamConfig;

public final class PullStreamConfigHolder {
  public static final DynamicPullStreamConfig DEFAULT_CONFIG = new DynamicPullStreamConfig(0L, 0, 0, false);
  public static final DeferredValue2 configDeferred;

  public static final boolean isPrePullEnabled() {
    return isStartTypeOneOrThree() || isStartTypeTwoOrThree();
  }

  public static final boolean isStartTypeOneOrThree() {
    return getConfig().startType == 1 || getConfig().startType == 3;
  }

  public static final boolean isStartTypeTwoOrThree() {
    return getConfig().startType == 2 || getConfig().startType == 3;
  }

  public static DynamicPullStreamConfig getConfig() {
    return (DynamicPullStreamConfig) configDeferred.getValue();
  }

  static {
    configDeferred = LazyFactory2.createLazy(new ConfigLoader2());
  }
}
