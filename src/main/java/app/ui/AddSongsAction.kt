/*
 * Carries an album id with a song list, start position and add count as a BGMAction; toString
 * leaves out the Action suffix.
 */
package app.ui

data class AddSongsAction(
    val albumId: Long,
    val songList: SongList,
    val startPosition: Int,
    val addNum: Long
) : BGMAction() {
    override fun toString(): String =
        "AddSongs(albumId=$albumId, songList=$songList, startPosition=$startPosition, addNum=$addNum)"
}
