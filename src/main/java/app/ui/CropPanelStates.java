/*
 * Immutable crop-panel state that pairs the chosen CropMode with whether touch input is accepted,
 * with value equality over both fields.
 */
package app.ui;

public final class CropPanelStates {
   public final boolean enableTouchEvent;
   public final CropMode cropMode;

   /**
    * Goes through the int overload, which gives CropMode.FREE with touch enabled.
    */
   public CropPanelStates() {
      this(0);
   }

   public CropPanelStates(CropMode cropMode, boolean enableTouchEvent) {
      this.cropMode = cropMode;
      this.enableTouchEvent = enableTouchEvent;
   }

   public CropPanelStates(int var1) {
      this(CropMode.FREE, true);
   }

   @Override
   public String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
              .append("CropPanelStates(currentCropMode=")
              .append(cropMode)
              .append(", enableTouchEvent=")
              .append(enableTouchEvent)
              .append(')'));
   }

   @Override
   public int hashCode() {
      // Uses the same fields as equals, so equal states hash alike; a null cropMode throws here.
      return cropMode.hashCode() * 31 + ViewUtils5.hashBoolean(enableTouchEvent);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof CropPanelStates)) {
         return false;
      }

      CropPanelStates it = (CropPanelStates) other;
      // Reference comparison, which is enough for enum constants.
      if (cropMode != it.cropMode) {
         return false;
      }
      return enableTouchEvent == it.enableTouchEvent;
   }
}
