/*
 * Carries a fetched song list together with its album id as a BGMAction.
 */
package app.ui

data class FetchSongListSuccessAction(
    val albumId: Long,
    val songList: SongList
) : BGMAction() {
    override fun toString(): String =
        "FetchSongListSuccess(albumId=$albumId, songList=$songList)"
}
