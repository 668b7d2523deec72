/*
 * Size provider returning 8dp in unrounded pixels, computed per instance.
 */
package app.ui;

public final class FloatSpecB extends FloatSpecBase {
  public final float value = DpConverter2.dpToPx(8);

  @Override
  public float getSize() {
    return value;
  }
}
