/*
 * Mutable queue state for PlaylistPlayer: the playlist, play mode and navigator, plus a hub that
 * hears of every current-item change.
 */
package app.ui

class PlaybackState10(hub: ListenerHub) {
    val owner: QueueListener = hub
    var playlist: LayoutInfo9? = null
    var playMode: PlayMode2 = DEFAULT_MODE
    var navigator: Navigator3? = DEFAULT_NAVIGATOR

    /**
     * Stores the index of the first item with a matching id, or -1 when nothing matches or the
     * playlist has no items. Listeners are notified even when no playlist is set.
     */
    fun updateCurrentIndex(item: PlayerState14?) {
        playlist?.let { info ->
            val index = info.items()?.indexOfFirst { it.id == item?.id } ?: -1
            info.updateIndex(index)
        }
        owner.onCurrentItemChanged(item)
    }

    companion object {
        val DEFAULT_MODE = PlayMode2.SEQUENCE
        val DEFAULT_NAVIGATOR = NavigatorFactory.create(DEFAULT_MODE)
    }
}
