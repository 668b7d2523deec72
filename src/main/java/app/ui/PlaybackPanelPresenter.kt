/*
 * Presenter behind the playback control panel. Most setters push a flag or the volume into the
 * panel state through dispatch with a copied state, while setLooping acts on the player directly.
 * sceneFactory builds the fragment from the UI config and container.
 */
package app.ui

import android.app.Activity
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R

class PlaybackPanelPresenter(
    sceneHost: SceneHost6,
    private val activity: Activity,
    override val diContainer: DiContainer,
    private val uiArgs: EPPanelTopBarUIConfig?
) : EditPresenterBase<EditorControl, PlayerControlFragment, EpPanelTopBarState, PlayerControlState>(sceneHost, diContainer), EditorControl {

    override val stateProvider: () -> EpPanelTopBarState
        get() = { EpPanelTopBarState() }

    override fun setDraftEnabled(enabled: Boolean) {
        dispatch { copy(draftEnabled = enabled) }
    }

    override fun setAutoPlay(enabled: Boolean) {
        dispatch { copy(autoPlay = enabled) }
    }

    /**
     * Looping never changes panel state: it shows a toast, and only when enabled rewinds the
     * player to 0 and pauses it. If playerComponent or its player is null, it does nothing
     * further.
     */
    override fun setLooping(enabled: Boolean) {
        ToastHelper7.show(
            activity,
            1057,
            CreativeToastBuilder().apply { messageRes(R.string.i45) }
        )
        if (enabled) {
            playerComponent?.player?.apply {
                seek(0L)
                setPlaying(false)
            }
        }
    }

    override fun setVolume(volume: Float) {
        dispatch { copy(volume = volume) }
    }

    override fun setRetryEnabled(enabled: Boolean) {
        dispatch { copy(retryEnabled = enabled) }
    }

    /**
     * playEvent exposes dismissEvent and cancelEvent exposes showEvent; these getters read the
     * private fields declared below only when called, so those fields are already set.
     */
    override val playEvent: LiveEvent<Unit>
        get() = dismissEvent
    override val cancelEvent: LiveEvent<Unit>
        get() = showEvent

    override val sceneFactory: () -> PlayerControlFragment
        get() = { PlayerControlFragment(uiArgs, diContainer) }

    override fun provideStateFactory(): () -> PlayerControlState = {
        PlayerControlState()
    }

    private val dismissEvent = MutableEvent<Unit>()
    private val showEvent = MutableEvent<Unit>()

    companion object {
        const val FRAME_LIMIT = 8
    }
}
