/*
 * Unboxes the lazily computed search XM preload flag; the setting is read only on the first call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchXmPreloadGate {
  public static final Lazy enabled = LazyKt.lazy(new SearchXmPreloadFlag());

  public static boolean isEnabled() {
    return ((Boolean) enabled.getValue()).booleanValue();
  }
}
