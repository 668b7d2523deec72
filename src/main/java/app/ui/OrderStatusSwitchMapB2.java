/*
 * Maps OrderStatus6 ordinals to case 1 for SUCCESS and case 2 for FAILED; PENDING and every other
 * constant stay 0, the default case.
 */
package app.ui;

public final class OrderStatusSwitchMapB2 {
   public static final int[] $SwitchMap$app$ui$OrderStatus6;

   static {
      int[] map = new int[OrderStatus6.values().length];

      try {
         map[OrderStatus6.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[OrderStatus6.FAILED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$ui$OrderStatus6 = map;
   }
}
