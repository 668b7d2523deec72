/*
 * Empty marker interface with no methods, implemented by FirstPanelMarker and SecondPanelMarker.
 */
package app.ui;

public interface PanelMarker3 {
}
