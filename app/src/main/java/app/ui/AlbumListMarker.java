/*
 * Empty interface with no methods; AlbumListCallback implements it.
 */
package app.ui;

public interface AlbumListMarker {
}
