/*
 * Reads one mode value and uses it to derive two membership flags and a ratio, all fixed once in
 * the static initializer when the class loads.
 */
package app.ui;

public final class LayoutModeConfig {

   public static final DeferredValue2 modeValue = LazyFactory2.createLazy(new VideoAdaptationStrategyProvider());
   public static final boolean inModeSetA;
   public static final boolean inModeSetB;
   public static final float ratio;


   static {
      boolean setA;
      // inModeSetA is true for modes 1, 3, 4 and 5.
      if(ListUtils16.listOf(new Integer[]{Integer.valueOf(1), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5)}).contains(((Number)modeValue.getValue()).intValue())) {
         setA = true;
      } else {
         setA = false;
      }

      inModeSetA = setA;
      boolean setB;
      // inModeSetB is true for modes 2 to 5, so modes 3, 4 and 5 set both flags.
      if(ListUtils16.listOf(new Integer[]{Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5)}).contains(((Number)modeValue.getValue()).intValue())) {
         setB = true;
      } else {
         setB = false;
      }

      inModeSetB = setB;
      int mode = ((Number)modeValue.getValue()).intValue();
      float modeRatio;
      // Modes 2 and 3 select lowLoss, mode 4 selects mediumLoss and mode 5 selects highLossMax;
      // any other mode, including 1, gives -1.
      if(ListUtils16.listOf(new Integer[]{Integer.valueOf(2), Integer.valueOf(3)}).contains(Integer.valueOf(mode))) {
         modeRatio = AdaptationStrategyConfigHolder.lowLoss;
      } else if(mode == 4) {
         modeRatio = AdaptationStrategyConfigHolder.mediumLoss;
      } else if(mode == 5) {
         modeRatio = AdaptationStrategyConfigHolder.highLossMax;
      } else {
         modeRatio = -1.0F;
      }

      ratio = modeRatio;
   }
}
