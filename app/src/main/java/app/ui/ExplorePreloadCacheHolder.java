package app.ui;

import kotlin.Lazy;

public final class ExplorePreloadCacheHolder {
  /**
   * Holds a boxed int; read it by casting through Number.
   */
  public static final Lazy version = LazyFactory2.create(new ExplorePreloadCacheFlag());
}
