/*
 * Maps each RefreshMode ordinal to a switch case number: REFRESH to 1 and LOAD_MORE to 2. Any
 * other constant, or a listed constant missing at run time, keeps 0.
 */
package app.ui;

public final class RefreshModeSwitchMap {
   public static final int[] $SwitchMap$app$ui$RefreshMode;

   static {
      int[] map = new int[RefreshMode.values().length];
      try {
         map[RefreshMode.REFRESH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[RefreshMode.LOAD_MORE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$RefreshMode = map;
   }
}
