/*
 * Declares an empty interface that adds no methods, usable only as a type tag.
 */
package app.ui;

public interface MediaMarker2 {
}
