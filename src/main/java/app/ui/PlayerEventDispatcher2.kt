/*
 * Bridges events from PlayerWrapper5 to EventCallback10 objects. On construction it registers
 * itself with the wrapper as both a queue listener and an event listener, and each override then
 * forwards the event to the callbacks in a registry created on first use. A callback is attached
 * to the player before it is added and detached before it is removed. release unregisters from the
 * wrapper, sends onRelease to every callback and empties the registry.
 */
package app.ui

class PlayerEventDispatcher2(wrapper: PlayerWrapper5) : EventListener30, QueueListener {
    val player: Player2 = wrapper
    private val callbackRegistryLazy = lazy { Registry2<EventCallback10>() }

    private fun callbackRegistry(): Registry2<EventCallback10> = callbackRegistryLazy.value

    override fun onCurrentItemChanged(item: PlayerState14?) {
        callbackRegistry().dispatch { onCurrentItemChanged(item) }
    }

    override fun onPlayModeChanged(mode: PlayMode2) {
        callbackRegistry().dispatch { onPlayModeChanged(mode) }
    }

    override fun onPlaylistChanged(layoutInfo: LayoutInfo9?) {
        callbackRegistry().dispatch { onPlaylistChanged(layoutInfo) }
    }

    override fun onLoadStateChanged(loadState: PlayerLoadState) {
        callbackRegistry().dispatch { onLoadStateChanged(loadState) }
    }

    override fun onSurfaceChanged(surfaceConfig: SurfaceConfig) {
        callbackRegistry().dispatch { onSurfaceChanged(surfaceConfig) }
    }

    override fun onStreamChanged(streamInfo: StreamInfo2) {
        callbackRegistry().dispatch { onStreamChanged(streamInfo) }
    }

    override fun onPlaybackStatusChanged(playbackStatus: PlaybackStatus3) {
        callbackRegistry().dispatch { onPlaybackStatusChanged(playbackStatus) }
    }

    override fun onPlaybackTimeChanged(playbackTimeMs: Long) {
        callbackRegistry().dispatch { onPlaybackTimeChanged(playbackTimeMs) }
    }

    override fun onBufferedPositionChanged(bufferedPositionMs: Long) {
        callbackRegistry().dispatch { onBufferedPositionChanged(bufferedPositionMs) }
    }

    override fun onStatusChanged(statusInfo: StatusInfo) {
        callbackRegistry().dispatch { onStatusChanged(statusInfo) }
    }

    override fun onPrepare() {
        callbackRegistry().dispatch { onPrepare() }
    }

    override fun onPrepared() {
        callbackRegistry().dispatch { onPrepared() }
    }

    override fun onCompletion() {
        callbackRegistry().dispatch { onCompletion() }
    }

    fun addCallback(callback: EventCallback10) {
        // Every one of the seven slots receives the same wrapper instance, typed as Player2.
        val args = PlayerCallbackArgs(player, player, player, player, player, player, player)
        callbackRegistry().apply {
            callback.attach(args)
            add(callback)
        }
    }

    fun removeCallback(callback: EventCallback10) {
        callbackRegistry().apply {
            callback.onDetach()
            listeners.remove(callback)
        }
    }

    fun release() {
        // Unregistering comes first, so no player event can reach a callback after it has received
        // onRelease.
        player.removeQueueListener(this)
        player.removeEventListener(this)
        callbackRegistry().dispatch { onRelease() }
        callbackRegistry().listeners.clear()
    }

    /**
     * Registration goes through the wrapper's guarded methods, so it is skipped if the wrapper is
     * already released.
     */
    init {
        wrapper.registerQueueListener(this)
        wrapper.addEventListener(this)
    }
}
