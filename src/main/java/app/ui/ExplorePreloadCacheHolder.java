package app.ui;

public final class ExplorePreloadCacheHolder {
  /**
   * Holds a boxed int; read it by casting through Number.
   */
  public static final DeferredValue2 version = LazyFactory2.create(new ExplorePreloadCacheFlag());
}
