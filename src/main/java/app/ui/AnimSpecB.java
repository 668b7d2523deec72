/*
 * Progress source reporting a 14dp float scale and an 8dp rounded count; ComponentFactoryB returns
 * it.
 */
package app.ui;

public final class AnimSpecB extends AnimSpecBase {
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
