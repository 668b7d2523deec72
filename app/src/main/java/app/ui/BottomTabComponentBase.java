/*
 * Marker interface for bottom tab components; it adds nothing to ComponentMarker.
 */
package app.ui;

public interface BottomTabComponentBase extends ComponentMarker {}
