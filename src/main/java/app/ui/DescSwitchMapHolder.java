/*
 * Maps each DescDisplayMode constant's ordinal to a fixed switch case number: DESC 1,
 * TITLE_AND_DESC 2, TITLE 3. Any other ordinal stays 0.
 */
package app.ui;

public final class DescSwitchMapHolder {
   public static final int[] $SwitchMap$app$ui$DescDisplayMode;

   static {
      int[] map = new int[DescDisplayMode.values().length];
      // Catching NoSuchFieldError lets a missing constant leave its slot at 0 rather than fail
      // class initialization.
      try {
         map[DescDisplayMode.DESC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[DescDisplayMode.TITLE_AND_DESC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[DescDisplayMode.TITLE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$DescDisplayMode = map;
   }
}
