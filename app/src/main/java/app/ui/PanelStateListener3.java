/*
 * Callback receiving a panel's float offset changes and int state changes.
 */
package app.ui;

public interface PanelStateListener3 {
    void onOffsetChanged(float f);

    void onStateChanged(int i);
}
