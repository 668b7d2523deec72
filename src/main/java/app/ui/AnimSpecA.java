/*
 * Progress source reporting an 8dp float scale and a 6dp rounded count; ComponentFactory3 returns
 * it.
 */
package app.ui;

public final class AnimSpecA extends AnimSpecBase {
  public final float scale = DpConverter2.dpToPx(8);
  public final int count = DimenUtils2.roundPx(DpConverter2.dpToPx(6));

  @Override
  public float getScale() {
    return scale;
  }

  @Override
  public int getCount() {
    return count;
  }
}
