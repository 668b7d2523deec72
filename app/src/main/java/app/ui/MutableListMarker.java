/*
 * Marker interface adding nothing beyond ProtectedMutableList, which it extends.
 */
package app.ui;

public interface MutableListMarker extends ProtectedMutableList {
}
