/*
 * Player2 facade that sends queue operations to a PlaylistPlayer, media operations to a
 * PlaybackEngine and callback registration to a PlayerEventDispatcher2. Each of these three is
 * created on first use. After release, every command becomes a no-op and every query returns a
 * fixed default: 0, null, false, SEQUENCE or stopped. Play requests go through
 * AutoPlayController3, which init registers as an engine event listener, so constructing a wrapper
 * already creates the engine.
 */
package app.ui

import android.content.Context

class PlayerWrapper5(
    private val context: Context,
    private val config: PlayerConfig8
) : Player2 {
    private val playlistPlayerLazy = lazy { PlaylistPlayer() }
    private val mediaPlayer = lazy { PlaybackEngine(context, config) }
    /**
     * The dispatcher's own init registers it with this wrapper, so the first getEventDispatcher
     * call also hooks it into both the playlist player and the engine.
     */
    private val eventHubLazy = lazy { PlayerEventDispatcher2(this) }
    private val autoPlayController = AutoPlayController3()
    /**
     * A one-way flag: nothing resets it, so a released wrapper cannot be reused.
     */
    private var isReleased = false

    private fun getEventDispatcher(): PlayerEventDispatcher2 = eventHubLazy.value
    private fun getPlaylistPlayer(): PlaylistPlayer = playlistPlayerLazy.value
    private fun getMediaPlayer(): PlaybackEngine = mediaPlayer.value

    /**
     * Property initializers above run first, so autoPlayController already exists here.
     */
    init {
        addEventListener(autoPlayController)
    }

    fun release() {
        if (isReleased) return
        // The dispatcher is released before the flag is set because its release calls
        // removeQueueListener and removeEventListener on this wrapper, which would return early
        // once isReleased is true. If the dispatcher was never used, this call creates it,
        // registers it and immediately unregisters it.
        getEventDispatcher().release()
        // reset and stop also create the playlist player or engine if they were never used.
        getPlaylistPlayer().reset()
        getMediaPlayer().stop()
        isReleased = true
    }

    override fun seekItem(item: PlayerState14, event: AudioNavEvent) {
        if (isReleased) return
        getPlaylistPlayer().seekItem(item, event)
    }

    fun setPlayMode(mode: PlayMode2) {
        if (isReleased) return
        getPlaylistPlayer().setPlayMode(mode)
    }

    override fun loadItem(event: AudioNavEvent) {
        if (isReleased) return
        getMediaPlayer().loadItem(event)
    }

    override val duration: Long
        get() = if (isReleased) 0 else getMediaPlayer().duration

    override val playMode: PlayMode2
        get() = if (isReleased) PlayMode2.SEQUENCE else getPlaylistPlayer().playMode()

    override fun currentItem(): PlayerState14? {
        if (isReleased) return null
        return getPlaylistPlayer().currentItem()
    }

    override fun getNext(): PlayerState14? {
        if (isReleased) return null
        return getPlaylistPlayer().getNext()
    }

    override fun previous(): PlayerState14? {
        if (isReleased) return null
        return getPlaylistPlayer().previous()
    }

    override fun canSkip(): Boolean = if (isReleased) false else getPlaylistPlayer().canSkip()

    override fun currentEvent(): AudioNavEvent? {
        if (isReleased) return null
        return getMediaPlayer().currentEvent()
    }

    /**
     * Play requests go to the auto-play controller, not directly to the engine.
     */
    override fun playCurrent(event: AudioNavEvent) {
        if (isReleased) return
        autoPlayController.playCurrent(event)
    }

    override val playbackStatus: PlaybackStatus3
        get() = if (isReleased) PlaybackStatus3.PLAYBACK_STATE_STOPPED else getMediaPlayer().playbackStatus

    override fun setStream(stream: StreamInfo2) {
        if (isReleased) return
        getMediaPlayer().setStream(stream)
    }

    override val layoutInfo: LayoutInfo9?
        get() = if (isReleased) null else getPlaylistPlayer().layoutInfo()

    fun setPlaylist(playlist: LayoutInfo9?) {
        if (isReleased) return
        getPlaylistPlayer().setPlaylist(playlist)
    }

    override fun hasPrevious(): Boolean = if (isReleased) false else getPlaylistPlayer().hasPrevious()

    override fun hasNext(): Boolean = if (isReleased) false else getPlaylistPlayer().hasNext()

    override fun addModeListener(listener: ModeListener) {
        if (isReleased) return
        getPlaylistPlayer().addModeListener(listener)
    }

    override fun removeModeListener(listener: ModeListener) {
        if (isReleased) return
        getPlaylistPlayer().removeModeListener(listener)
    }

    override fun addNavEvent(event: AudioNavEvent) {
        if (isReleased) return
        getMediaPlayer().addNavEvent(event)
    }

    override fun removeNavEvent(event: AudioNavEvent) {
        if (isReleased) return
        getMediaPlayer().removeNavEvent(event)
    }

    override fun updateNavEvent(event: AudioNavEvent) {
        if (isReleased) return
        getMediaPlayer().updateNavEvent(event)
    }

    /**
     * This overload takes an EventListener30 and registers it on the engine; the EventCallback10
     * overload below goes to the dispatcher instead.
     */
    fun addEventListener(listener: EventListener30) {
        if (isReleased) return
        getMediaPlayer().addEventListener(listener)
    }

    override fun removeEventListener(listener: EventListener30) {
        if (isReleased) return
        getMediaPlayer().removeEventListener(listener)
    }

    fun registerQueueListener(listener: QueueListener) {
        if (isReleased) return
        getPlaylistPlayer().registerQueueListener(listener)
    }

    override fun removeQueueListener(listener: QueueListener) {
        if (isReleased) return
        getPlaylistPlayer().removeQueueListener(listener)
    }

    override fun playNext(event: AudioNavEvent) {
        if (isReleased) return
        autoPlayController.playNext(event)
    }

    override val bufferedPosition: Long
        get() = if (isReleased) 0 else getMediaPlayer().bufferedPosition

    override fun seekTo(timeInMillis: Long, callback: SeekCallback) {
        if (isReleased) return
        getMediaPlayer().seekTo(timeInMillis, callback)
    }

    override fun addStateCallback(callback: StateCallback) {
        if (isReleased) return
        getMediaPlayer().addStateCallback(callback)
    }

    override fun removeStateCallback(callback: StateCallback) {
        if (isReleased) return
        getMediaPlayer().removeStateCallback(callback)
    }

    /**
     * Passes the callback straight to the engine's setCallback.
     */
    fun setEngineCallback(callback: EngineCallback) {
        if (isReleased) return
        getMediaPlayer().setCallback(callback)
    }

    /**
     * Position and playback time are separate engine readings; both read 0 after release.
     */
    fun getCurrentPosition(): Long = if (isReleased) 0 else getMediaPlayer().playbackPosition()

    fun getPlaybackTime(): Long = if (isReleased) 0 else getMediaPlayer().playbackTime()

    /**
     * Same name as the engine overload, but the callback is attached to the player by the
     * dispatcher. It is removed through removeListener, not removeEventListener.
     */
    fun addEventListener(callback: EventCallback10) {
        if (isReleased) return
        getEventDispatcher().addCallback(callback)
    }

    fun removeListener(callback: EventCallback10) {
        if (isReleased) return
        getEventDispatcher().removeCallback(callback)
    }
}
