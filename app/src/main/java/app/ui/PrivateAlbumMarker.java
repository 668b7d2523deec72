/*
 * Declares an empty interface; ServiceRegistry uses it as a lookup key.
 */
package app.ui;

public interface PrivateAlbumMarker {
}
