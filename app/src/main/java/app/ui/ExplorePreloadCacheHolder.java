/*
 * Caches the explore preload cache version, read once on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExplorePreloadCacheHolder {
  public static final Lazy version = LazyKt.lazy(new ExplorePreloadCacheFlag());
}
