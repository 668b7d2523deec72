/*
 * Single-method callback that receives an integer position from whoever calls it.
 */
package app.ui;

public interface OnPositionChangedListener {

    void onPositionChanged(int position);
}
