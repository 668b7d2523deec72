/*
 * Returns true only when the strategy API reports the strategy as not enabled and bit 0 of the
 * bitmask is set; otherwise it returns false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootBitFlag extends LambdaBase implements Function0 {
  public ColdBootBitFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    boolean enabled = false;
    if (!StrategyApiHolder.getStrategyApi().isStrategyEnabled()) {
      // Initialization runs before the bitmask is read, so bitmask 5 gives true and bitmask 4
      // gives false.
      ColdBootInitializer.initialize();
      BitmaskHolder.INSTANCE.getClass();
      int bitmask = ((Number) BitmaskHolder.bitmask.getValue()).intValue();
      boolean matches = true;
      if ((bitmask & 1) != 1) {
        matches = false;
      }
      enabled = matches;
    }
    return enabled;
  }
}
