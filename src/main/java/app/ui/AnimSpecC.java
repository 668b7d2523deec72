/*
 * Progress source with the same 14dp scale and 8dp rounded count as AnimSpecB.
 */
package app.ui;

public final class AnimSpecC extends AnimSpecBase {
  public final float scale = DpConverter2.dpToPx(14);
  public final int count = DimenUtils2.roundPx(DpConverter2.dpToPx(8));

  @Override
  public float getScale() {
    return scale;
  }

  @Override
  public int getCount() {
    return count;
  }
}
