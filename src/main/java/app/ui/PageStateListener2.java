/*
 * Single-method callback that receives a DisplayMode4 value.
 */
package app.ui;

public interface PageStateListener2 {
    void onStateChanged(DisplayMode4 displayMode);
}
