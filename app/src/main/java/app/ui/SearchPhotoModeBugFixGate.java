/*
 * Reads the search photo mode setting once through a lazy holder and unboxes it on each call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchPhotoModeBugFixGate {
  public static final Lazy enabled = LazyKt.lazy(new SearchPhotoModeBugFixFlag());

  public static boolean isEnabled() {
    return ((Boolean) enabled.getValue()).booleanValue();
  }
}
