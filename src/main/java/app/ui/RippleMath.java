/*
 * Computes a ripple radius as half the diagonal of a size, adding EXTRA_RADIUS converted to pixels
 * when bounded.
 */
package app.ui;

public final class RippleMath {
   public static final float EXTRA_RADIUS = 10;

   public static final float computeRippleRadius(ConfigProvider2 density, boolean bounded, long size) {
      // half of the diagonal of the given size
      float radius = MediaPickerAction.getDistance(DpOffsetKt.packDpOffset(Constraints2.getWidth(size), Constraints2.getHeight(size))) / 2.0F;
      return bounded ? radius + density.toPx(EXTRA_RADIUS) : radius;
   }
}
