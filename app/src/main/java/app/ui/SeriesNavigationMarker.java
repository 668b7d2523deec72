/*
 * Marker interface that declares no methods and holds no state.
 */
package app.ui;

public interface SeriesNavigationMarker {}
