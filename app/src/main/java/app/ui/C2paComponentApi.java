/*
 * Marker interface for C2PA components that adds nothing to ComponentMarker.
 */
package app.ui;

public interface C2paComponentApi extends ComponentMarker {}
