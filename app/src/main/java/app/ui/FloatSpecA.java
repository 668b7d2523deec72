/*
 * Size provider returning 5dp in unrounded pixels, computed per instance.
 */
package app.ui;

public final class FloatSpecA extends FloatSpecBase {
  public final float value = DpConverter2.dpToPx(5);

  @Override
  public float getSize() {
    return value;
  }
}
