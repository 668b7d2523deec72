/*
 * Component contract to show the speed panel and to turn it on or off.
 */
package app.ui;

public interface SpeedPanelView extends ComponentMarker {

    void showPanel();

    void setPanelEnabled(boolean enabled);
}
