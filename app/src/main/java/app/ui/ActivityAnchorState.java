/*
 * Marker interface for components that receive a selected filter value.
 */
package app.ui;

public interface ActivityAnchorState extends ComponentMarker {
    void onFilterSelected(String value);
}
