/*
 * Lookup table from RefreshState3 ordinals to case numbers 1 to 4 for REFRESHING,
 * REFRESHING_CONSECUTIVE, REFRESHED and DEFAULT; any other constant stays 0.
 */
package app.ui;

public final class AlgoRefreshStateSwitchMap {
   public static final int[] $SwitchMap$app$ui$RefreshState3;

   static {
      int[] map = new int[RefreshState3.values().length];

      // A NoSuchFieldError leaves that slot at 0 rather than failing class initialization.
      try {
         map[RefreshState3.REFRESHING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[RefreshState3.REFRESHING_CONSECUTIVE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[RefreshState3.REFRESHED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[RefreshState3.DEFAULT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$ui$RefreshState3 = map;
   }
}
