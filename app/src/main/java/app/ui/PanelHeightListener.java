/*
 * Single-method callback that reports a changed panel height as an int.
 */
package app.ui;

public interface PanelHeightListener {
    void onHeightChanged(int i);
}
