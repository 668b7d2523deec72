/*
 * Fans out each player event it receives to every listener held in one Registry2, so a single
 * source can feed many listeners. Each event override passes its argument unchanged to dispatch,
 * and adding, removing and clearing all act on that same registry.
 */
package app.ui

class EventHub3 : EventSource9, EventListener30 {
    /**
     * Built on the first call of any method, including a removal or clear, so a hub that is never
     * touched allocates no registry.
     */
    private val listeners = lazy { Registry2<EventListener30>() }

    private fun registry(): Registry2<EventListener30> = listeners.value

    override fun onLoadStateChanged(loadState: PlayerLoadState) {
        registry().dispatch { onLoadStateChanged(loadState) }
    }

    override fun onSurfaceChanged(surfaceConfig: SurfaceConfig) {
        registry().dispatch { onSurfaceChanged(surfaceConfig) }
    }

    override fun onStreamChanged(streamInfo: StreamInfo2) {
        registry().dispatch { onStreamChanged(streamInfo) }
    }

    override fun onPlaybackStatusChanged(playbackStatus: PlaybackStatus3) {
        registry().dispatch { onPlaybackStatusChanged(playbackStatus) }
    }

    override fun onPlaybackTimeChanged(playbackTimeMs: Long) {
        registry().dispatch { onPlaybackTimeChanged(playbackTimeMs) }
    }

    override fun onBufferedPositionChanged(bufferedPositionMs: Long) {
        registry().dispatch { onBufferedPositionChanged(bufferedPositionMs) }
    }

    override fun onStatusChanged(statusInfo: StatusInfo) {
        registry().dispatch { onStatusChanged(statusInfo) }
    }

    override fun onPrepare() {
        registry().dispatch { onPrepare() }
    }

    override fun onPrepared() {
        registry().dispatch { onPrepared() }
    }

    override fun onCompletion() {
        registry().dispatch { onCompletion() }
    }

    /**
     * Additions go through Registry2.add, while removal and clearing reach into its listeners
     * collection directly.
     */
    fun addEventListener(listener: EventListener30) {
        registry().add(listener)
    }

    override fun removeEventListener(listener: EventListener30) {
        registry().listeners.remove(listener)
    }

    fun clearListeners() {
        registry().listeners.clear()
    }
}
