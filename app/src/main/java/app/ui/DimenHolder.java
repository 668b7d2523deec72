/*
 * Each instance computes 178dp in rounded pixels at construction.
 */
package app.ui;

public final class DimenHolder {
  public int value = DimenUtils2.roundPx(DpConverter2.dpToPx(178));
}
