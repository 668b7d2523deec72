/*
 * Marker annotation with no elements, not retained for runtime reflection.
 */
package app.ui;

public @interface CacheKeyMarker {
}
