/*
 * Declares a callback taking two int positions; FlexPanelHeightHelper implements it.
 */
package app.ui;

public interface PositionListener2 {
    void onPositionChanged(int i, int i2);
}
