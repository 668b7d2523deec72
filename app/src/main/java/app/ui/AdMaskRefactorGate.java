/*
 * Reports whether bit 0 of the lazily read ad mask mode is set, so mode 3 enables it and mode 2
 * does not.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdMaskRefactorGate {
  public static final Lazy mode = LazyKt.lazy(new AdMaskRefactorFlag());

  public static boolean isEnabled() {
    return (((Number) mode.getValue()).intValue() & 1) != 0;
  }
}
