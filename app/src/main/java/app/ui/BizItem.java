/*
 * Describes one extra list entry: its show tracker, layout id, adapter position and view type.
 */
package app.ui;

public interface BizItem {
    ShowTrackable getTrackable();
    int getLayoutId();
    int getPosition();
    int getType();
}
