/*
 * Maps each LoadStatus ordinal to a case number: LOADING 1, EMPTY_RESULT 2, SUCCESS 3, ERROR 4.
 */
package app.ui;

// Ordinal-to-case table for switches over LoadStatus.
public final class LoadStatusSwitchMapF {
   public static final int[] $SwitchMap$app$ui$LoadStatus;

   static {
      // Slots start at 0. If a constant raises NoSuchFieldError, its slot stays 0 and a switch
      // through this table skips every case.
      int[] map = new int[LoadStatus.values().length];
      try {
         map[LoadStatus.LOADING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LoadStatus.EMPTY_RESULT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LoadStatus.SUCCESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LoadStatus.ERROR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$LoadStatus = map;
   }
}
