/*
 * Filled once at class load; each table maps an enum ordinal to a case number starting at 1.
 */
package app.ui;

/**
 * Ordinal lookup tables for switches over [CropMode] and [CropHandle].
 */
public final class CropModeSwitchMap2 {
   public static final int[] $SwitchMap$app$ui$CropMode;
   public static final int[] $SwitchMap$app$ui$CropHandle;

   static {
      // Sized by values().length, so each ordinal has a slot; ordinals not assigned below, such as
      // CropMode.FREE, stay 0.
      int[] modes = new int[CropMode.values().length];
      try {
         // Example: MODE_1_1 maps to 3 whatever its ordinal is. Each assignment is guarded on its
         // own, so a constant missing at run time raises NoSuchFieldError, leaves its slot at 0,
         // and the rest still fill.
         modes[CropMode.MODE_9_16.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CropMode.MODE_3_4.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CropMode.MODE_1_1.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CropMode.MODE_4_3.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CropMode.MODE_16_9.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CropMode.ORIGIN.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$CropMode = modes;
      // The same scheme covers the eight handles, numbered 1 to 8 in the order listed; for
      // example, LEFT gets 5.
      int[] handles = new int[CropHandle.values().length];
      try {
         handles[CropHandle.RIGHT_BOTTOM.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         handles[CropHandle.RIGHT_TOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         handles[CropHandle.LEFT_TOP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         handles[CropHandle.LEFT_BOTTOM.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         handles[CropHandle.LEFT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         handles[CropHandle.RIGHT.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         handles[CropHandle.TOP.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         handles[CropHandle.BOTTOM.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$CropHandle = handles;
   }
}
