/*
 * Construction runs the inherited 5dp conversion first, then its own 3dp one.
 */
package app.ui;

public final class MarkerImpl2 extends MarkerBase {
  public MarkerImpl2() {
    DimenUtils2.roundPx(DpConverter2.dpToPx(3));
  }
}
