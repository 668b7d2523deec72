/*
 * Maps each HslChannel ordinal to a case number: HUE to 1, SATURATION to 2 and LIGHTNESS to 3.
 */
package app.ui;

public final class HslChannelSwitchMap {
   public static final int[] $SwitchMap$app$ui$HslChannel;

   static {
      int[] ordinals = new int[HslChannel.values().length];
      // A constant that is missing at run time raises NoSuchFieldError, which is ignored, so its
      // slot stays 0.
      try {
         ordinals[HslChannel.HUE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[HslChannel.SATURATION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[HslChannel.LIGHTNESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$HslChannel = ordinals;
   }
}
