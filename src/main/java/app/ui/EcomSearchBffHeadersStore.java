/*
 * Pairs the fallback header map with a deferred value built from EcomSearchBffHeadersFlag.
 */
package app.ui;

import java.util.Map;

public final class EcomSearchBffHeadersStore {
  public static final Map<String, String> defaults = MapUtilsKt.emptyMap();

  public static final DeferredValue2 value = LazyFactory2.create(new EcomSearchBffHeadersFlag());
}
