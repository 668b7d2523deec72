/*
 * True when the cached search entrance mode is 2 or 3, so mode 3 gives true and mode 1 gives
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TakoSearchModeTwoOrThreeFlag extends Lambda implements Function0 {
  public TakoSearchModeTwoOrThreeFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return TakoSearchEntranceConfig.getMode() == 2 || TakoSearchEntranceConfig.getMode() == 3;
  }
}
