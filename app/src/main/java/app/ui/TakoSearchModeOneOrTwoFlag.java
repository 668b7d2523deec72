/*
 * True when the cached search entrance mode is 1 or 2; getMode may be called twice, but it returns
 * the same cached value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TakoSearchModeOneOrTwoFlag extends Lambda implements Function0 {
  public TakoSearchModeOneOrTwoFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return TakoSearchEntranceConfig.getMode() == 1 || TakoSearchEntranceConfig.getMode() == 2;
  }
}
