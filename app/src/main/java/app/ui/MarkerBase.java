/*
 * Marker9 implementation whose constructor rounds 5dp to pixels and keeps nothing.
 */
package app.ui;

public class MarkerBase implements Marker9 {
  public MarkerBase() {
    DimenUtils2.roundPx(DpConverter2.dpToPx(5));
  }
}
