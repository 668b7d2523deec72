/*
 * Provides a one-argument callback that passes the owner's setFlag a single-bit mask and the
 * received Boolean. For example, flagBit 3 gives the mask 1 << 3 = 8.
 */
package app.ui;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagToggleCallback extends _0mlQ implements Function1 {
   public final PinCardBase owner;
   public final int flagBit;

   public FlagToggleCallback(PinCardBase owner, int flagBit) {
      super(1);
      this.owner = owner;
      this.flagBit = flagBit;
   }

   @Override
   public final Object invoke(Object value) {
      boolean enabled = (Boolean) value;
      this.owner.setFlag(1L << this.flagBit, enabled);
      return Unit.INSTANCE;
   }
}
