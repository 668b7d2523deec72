/*
 * Queue side of the player. Sequencer adjusts modes, playlists and seeks, PlaybackState10 stores
 * the result, and ListenerHub broadcasts the changes. Every navigation query asks state.navigator
 * about the stored playlist, so each returns null or false while the navigator is null. All three
 * collaborators are created on first use, and PlaybackState10 pulls in the hub when it is created.
 */
package app.ui

class PlaylistPlayer : PlaylistPlayerApi, ListenerRegistry34, QueueApi {
    private val listenerHub = lazy { ListenerHub() }
    private val playbackStateLazy = lazy { PlaybackState10(listenerHub.value) }
    private val sequencerLazy = lazy { Sequencer() }

    private fun sequencer(): Sequencer = sequencerLazy.value
    private fun listeners(): ListenerHub = listenerHub.value
    private fun playbackState(): PlaybackState10 = playbackStateLazy.value

    /**
     * playMode survives the reset but the navigator becomes null. Until setPlayMode runs again,
     * currentItem, getNext, previous, hasNext, hasPrevious and canSkip report nothing; setPlaylist
     * alone does not restore the navigator.
     */
    fun reset() {
        listeners().clearListeners()
        sequencer().reset()
        val state = playbackState()
        state.playlist = null
        state.navigator = null
    }

    fun setPlayMode(mode: PlayMode2) {
        val state = playbackState()
        // The sequencer may replace the requested mode; the state, the new navigator and the
        // listeners all get the replaced value.
        val sanitized = sequencer().filterPlayMode(mode)
        state.playMode = sanitized
        state.navigator = NavigatorFactory.create(sanitized)
        state.owner.onPlayModeChanged(sanitized)
    }

    /**
     * The playlist is stored and announced before the current item, so listeners hear
     * onPlaylistChanged before onCurrentItemChanged. With a null playlist the current item is
     * null: no index is updated, but a null onCurrentItemChanged is still sent.
     */
    fun setPlaylist(layoutInfo: LayoutInfo9?) {
        val state = playbackState()
        val refreshed = sequencer().applyPlaylist(layoutInfo)
        state.playlist = refreshed
        state.owner.onPlaylistChanged(refreshed)
        // Looks up the item at the playlist's currentIndex through ListUtils17.getOrNull.
        // updateCurrentIndex then searches again by id, so with duplicate ids the first match sets
        // the index.
        val currentIndex = refreshed?.let { info ->
            info.items()?.let { items -> ListUtils17.getOrNull(info.currentIndex, items) }
        }
        state.updateCurrentIndex(currentIndex)
    }

    override fun playMode(): PlayMode2 = playbackState().playMode

    override fun currentItem(): PlayerState14? {
        val state = playbackState()
        return state.navigator?.current(state.playlist)
    }

    override fun hasPrevious(): Boolean {
        val state = playbackState()
        return state.navigator?.previous(state.playlist) != null
    }

    override fun hasNext(): Boolean {
        val state = playbackState()
        return state.navigator?.next(state.playlist) != null
    }

    /**
     * Gives the same answer as checking currentItem() for null.
     */
    override fun canSkip(): Boolean {
        val state = playbackState()
        return state.navigator?.current(state.playlist) != null
    }

    override fun getNext(): PlayerState14? {
        val state = playbackState()
        return state.navigator?.next(state.playlist)
    }

    override fun previous(): PlayerState14? {
        val state = playbackState()
        return state.navigator?.previous(state.playlist)
    }

    override fun addModeListener(listener: ModeListener) = sequencer().addModeListener(listener)

    override fun removeModeListener(listener: ModeListener) = sequencer().removeModeListener(listener)

    /**
     * The sequencer picks the item to land on; updateCurrentIndex then stores its index and
     * notifies listeners.
     */
    override fun seekItem(item: PlayerState14, event: AudioNavEvent) {
        playbackState().updateCurrentIndex(sequencer().resolveItem(item, event))
    }

    fun registerQueueListener(listener: QueueListener) = listeners().addListener(listener)

    override fun removeQueueListener(listener: QueueListener) = listeners().removeQueueListener(listener)

    override fun layoutInfo(): LayoutInfo9? = playbackState().playlist
}
