/*
 * Empty interface that classes implement only as a type marker.
 */
package app.ui;

public interface Marker8 {
}
