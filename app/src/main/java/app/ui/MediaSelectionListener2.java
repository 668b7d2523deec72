/*
 * Marker interface extending ComponentMarker; it declares no members of its own.
 */
package app.ui;

public interface MediaSelectionListener2 extends ComponentMarker {}
