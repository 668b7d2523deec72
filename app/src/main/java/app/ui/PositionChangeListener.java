/*
 * Single-method callback that receives an integer position whenever it changes.
 */
package app.ui;

public interface PositionChangeListener {
    void onPositionChanged(int position);
}
