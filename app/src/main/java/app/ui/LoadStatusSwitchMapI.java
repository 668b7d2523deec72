/*
 * Maps only SUCCESS to case 1. Every other LoadStatus ordinal stays 0, so a switch over it takes
 * no case.
 */
package app.ui;

// Ordinal-to-case table for switches over LoadStatus.
public final class LoadStatusSwitchMapI {
   public static final int[] $SwitchMap$app$ui$LoadStatus;

   static {
      int[] map = new int[LoadStatus.values().length];
      try {
         map[LoadStatus.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$LoadStatus = map;
   }
}
