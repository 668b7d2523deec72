/*
 * Component marker type that adds a single refresh operation for implementers to supply.
 */
package app.ui;

public interface ApiRefreshAction extends ComponentMarker {
    void refresh();
}
