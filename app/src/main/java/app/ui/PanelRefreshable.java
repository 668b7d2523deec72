/*
 * Component contract with one call, refreshPanel, taking and returning nothing.
 */
package app.ui;

public interface PanelRefreshable extends ComponentMarker {

    void refreshPanel();
}
