/*
 * Broadcasts queue events (current item, play mode, playlist) to registered QueueListeners through
 * a Registry2 that is created on first use. PlaybackState10 holds it as its owner for sending
 * events, and PlaylistPlayer uses it to add, remove and clear listeners.
 */
package app.ui

class ListenerHub : QueueListener, ListenerRegistry34 {
    private val listeners = lazy { Registry2<QueueListener>() }

    private fun registry(): Registry2<QueueListener> = listeners.value

    override fun onCurrentItemChanged(item: PlayerState14?) {
        registry().dispatch { onCurrentItemChanged(item) }
    }

    override fun onPlayModeChanged(mode: PlayMode2) {
        registry().dispatch { onPlayModeChanged(mode = mode) }
    }

    override fun onPlaylistChanged(layoutInfo: LayoutInfo9?) {
        registry().dispatch { onPlaylistChanged(layoutInfo = layoutInfo) }
    }

    fun addListener(listener: QueueListener) {
        registry().add(listener)
    }

    override fun removeQueueListener(listener: QueueListener) {
        registry().listeners.remove(listener)
    }

    fun clearListeners() {
        registry().listeners.clear()
    }
}
