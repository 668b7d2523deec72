/*
 * Pairs the music item playing now, if any, with its PlayStatus.
 */
package app.ui

data class BulletinShareMusicPlayState(
    val playingItem: BulletinShareMusicSongItem? = null,
    val playingStatus: PlayStatus = PlayStatus.DEFAULT
) : ViewState
