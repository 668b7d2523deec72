/*
 * Maps LoadStatus ordinals for a two-case switch: SUCCESS 1 and ERROR 2. LOADING and EMPTY_RESULT
 * stay 0 and match no case.
 */
package app.ui;

// Ordinal-to-case table for switches over LoadStatus.
public final class LoadStatusSwitchMapH {
   public static final int[] $SwitchMap$app$ui$LoadStatus;

   static {
      int[] map = new int[LoadStatus.values().length];
      try {
         map[LoadStatus.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LoadStatus.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$LoadStatus = map;
   }
}
