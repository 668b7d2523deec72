/*
 * Single-method callback that receives a new int position whenever one is reported.
 */
package app.ui;

public interface PositionListener6 {
    void onPositionChanged(int position);
}
