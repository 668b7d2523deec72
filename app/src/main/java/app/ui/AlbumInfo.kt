/*
 * Pairs an album name with its numeric album id in one value.
 */
package app.ui

data class AlbumInfo(val albumName: String, val albumId: Long)
