/*
 * Single-method callback that receives two floats, an offset and a width.
 */
package app.ui;

public interface ShowWidthChangeListener {
   void onShowWidthChanged(float offset, float width);
}
