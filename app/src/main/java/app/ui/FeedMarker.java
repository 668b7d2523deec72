/*
 * Declares an interface with no methods, which types can implement as a marker.
 */
package app.ui;

public interface FeedMarker {}
