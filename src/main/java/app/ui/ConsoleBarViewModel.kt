/*
 * Presenter that keeps ConsoleBarStates in step with playback. It takes positions from a
 * LiveDataBus channel and from player events, and rewrites the play/pause icon when the play state
 * changes. The subscriptions made in onCreate are undone in onDestroy, so the two must run in
 * pairs.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.core.utils.LiveDataBus

class ConsoleBarViewModel(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer
) :
    EditPresenterBase<SeekablePlayerView, ConsoleBarFragment, ConsoleBarStates, ConsoleBarCallbacks>(
        sceneHost,
        diContainer
    ), SeekablePlayerView {

    private val playerListener = ConsoleBarPlayerListener(this)

    /**
     * Int values posted on the bus are widened to Long before seekTo.
     */
    private val playerObserver = Observer<Int> {
        seekTo(it.toLong())
    }

    /**
     * Returns a factory; each call builds fresh callbacks whose onAction reacts only to
     * ActionDisabled5, seeking to its seekTo.
     */
    override fun createCallbacks() = {
        ConsoleBarCallbacks(
            onAction = { state ->
                if (state is ActionDisabled5) {
                    seekTo(state.seekTo)
                }
            }
        )
    }

    override fun onCreate() {
        super.onCreate()
        LiveDataBus.getInstance().with("key_mainViewModel",Int::class.java).observe(this, playerObserver)
        playerComponent?.player?.addListener(playerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getInstance().with("key_mainViewModel",Int::class.java).removeObserver(playerObserver)
        playerComponent?.player?.removeListener(playerListener)
    }

    override fun onPause() {
        super.onPause()
        setPlayerListener(PlayState5.PAUSE)
    }

    override fun createDefaultState(): () -> ConsoleBarStates =  { ConsoleBarStates() }

    override fun seekTo(duration: Long) {
        setState { copy(currentPlayTime = duration) }
    }

    override fun scrubTo(duration: Long){
        setState { copy(currentPlayTime = duration) }
        // A zero or negative scrub only moves the time. For 5000, the follow-up update sets PLAY
        // once the state it is applied to holds currentPlayTime 5000.
        if (duration > 0L) {
            setState { copy(playState = if (currentPlayTime > 0) PlayState5.PLAY else PlayState5.PAUSE) }
        }
    }

    override fun setPlayerListener(state: PlayState5) {
        // Works on a copy of the map taken at call time; without a PLAY_PAUSE entry, only
        // playState changes.
        val updatedViewStates = this.currentState().viewStates.toMutableMap()
        val current = updatedViewStates[ToolbarAction4.PLAY_PAUSE]
        if (current != null) {
            val updated = current.copy(
                iconResId = if (state == PlayState5.PLAY) R.raw.icon_pause_fill else R.raw.icon_play_fill
            )
            updatedViewStates[ToolbarAction4.PLAY_PAUSE] = updated
        }
        setState { copy(viewStates = updatedViewStates, playState = state) }
    }

}
