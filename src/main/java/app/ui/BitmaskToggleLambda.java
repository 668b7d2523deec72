/*
 * A function object that sets or clears one bit of a captured long mask, passes the new mask to
 * onChange, then notifies the OrdersController. It does nothing when disabled is true.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BitmaskToggleLambda extends LambdaBase implements Function0 {
   public final boolean disabled;
   public final OrdersController orders;
   public final int bit;
   public final boolean clearBit;
   public final Function1<Long, Unit> onChange;
   public final long bits;

   public BitmaskToggleLambda(boolean disabled, boolean clearBit, long bits, int bit, Function1<? super Long, Unit> onChange, OrdersController orders) {
      super(0);
      this.disabled = disabled;
      this.clearBit = clearBit;
      this.bits = bits;
      this.bit = bit;
      this.onChange = (Function1<Long, Unit>) onChange;
      this.orders = orders;
   }

   @Override
   public final Object invoke() {
      if (!this.disabled) {
         // Example: bits = 0b1010 and bit = 1 give 0b1000 when clearBit is true and 0b1010 when it
         // is false. Shifting 1L reaches bits 32 to 63, and Java takes the shift count modulo 64.
         long newValue = this.clearBit ? ~(1L << this.bit) & this.bits : 1L << this.bit | this.bits;
         this.onChange.invoke(newValue);
         // Runs after onChange, so the controller is notified only once the new mask has been
         // delivered.
         this.orders.notifyChanged();
      }

      return Unit.INSTANCE;
   }
}
