/*
 * Maps OrderStatus6 ordinals to cases 1, 2 and 3 for PENDING, SUCCESS and FAILED; any other
 * constant keeps 0, and each assignment tolerates NoSuchFieldError.
 */
package app.ui;

public final class OrderStatusSwitchMapA2 {
   public static final int[] $SwitchMap$app$ui$OrderStatus6;

   static {
      int[] map = new int[OrderStatus6.values().length];

      try {
         map[OrderStatus6.PENDING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[OrderStatus6.SUCCESS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[OrderStatus6.FAILED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$ui$OrderStatus6 = map;
   }
}
