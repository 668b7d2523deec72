/*
 * Callback that receives each new integer position reported to its implementer.
 */
package app.ui;

public interface PositionListener {
    void onPositionChanged(int position);
}
