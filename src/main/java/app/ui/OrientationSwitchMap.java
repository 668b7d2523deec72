package app.ui;

public final class OrientationSwitchMap {
   public static final int[] $SwitchMap$app$ui$LayoutOrientation;

   static {
      // Maps each constant's ordinal to case number 1 to 4, and unlisted ordinals stay 0. Each
      // store has its own try, so a constant missing at run time leaves only that entry at 0.
      int[] map = new int[LayoutOrientation.values().length];
      try {
         map[LayoutOrientation.HORIZONTAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[LayoutOrientation.VERTICAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[LayoutOrientation.HORIZONTAL_NEW.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[LayoutOrientation.VERTICAL_NEW.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$ui$LayoutOrientation = map;
   }
}
