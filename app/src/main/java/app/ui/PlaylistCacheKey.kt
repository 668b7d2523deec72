/*
 * Key pairing a playlist id with an aid for cache lookups.
 */
package app.ui

data class PlaylistCacheKey(
    val playlistId: String,
    val aid: String
)
