/*
 * Holds the music, selected video and entry method that open the artist music video list, with
 * defaults for each.
 */
package app.ui

data class ArtistMusicAwemeListInitData(
    val musicId: String = "",
    val musicName: String = "",
    val selectedAwemeId: String = "",
    val enterMethod: String = "single_song"
) : PageInitData
