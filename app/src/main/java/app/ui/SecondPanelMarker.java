/*
 * Empty marker type, the second shown implementation of PanelMarker3.
 */
package app.ui;

public final class SecondPanelMarker implements PanelMarker3 {
}
