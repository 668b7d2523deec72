/*
 * Carries a favorite song list, start position and add count as a BGMAction.
 */
package app.ui

data class AddFavoriteSongsAction(
    val songList: SongList,
    val startPosition: Int,
    val addNum: Long
) : BGMAction() {
    override fun toString(): String =
        "AddFavoriteSongs(songList=$songList, startPosition=$startPosition, addNum=$addNum)"
}
