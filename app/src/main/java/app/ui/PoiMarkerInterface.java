/*
 * Declares an empty interface with no methods, so it is usable only as a type marker.
 */
package app.ui;

public interface PoiMarkerInterface {
}
