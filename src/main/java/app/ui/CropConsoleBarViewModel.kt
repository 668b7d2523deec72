/*
 * Console bar presenter for cropping, driven as a ProgressController2: progress and seek calls set
 * currentPlayTime, and play-state requests swap the play/pause icon. Its default state is the
 * shared default with the keyframe button disabled.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import ui.slot.UISlotComponent

class CropConsoleBarViewModel(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer,
    val editorSession: EditorSession
): UISlotComponent<ProgressController2, ConsoleBarFragment, ConsoleBarStates, ConsoleBarCallbacks>(sceneHost), DiContainerOwner, ProgressController2 {

    val nleApi by DiProvider.provide(diContainer, Player3::class.java, null)

    /**
     * Every panel state is forwarded by its playState, whereas ConsoleBarViewModel acts only on
     * ActionDisabled5.
     */
    override fun createCallbacks() = {
        ConsoleBarCallbacks(
            onAction = { action ->
                onSeekRequested(action.playState)
            }
        )
    }

    override fun createDefaultState() = {
        ConsoleBarStates(
            viewStates = ConsoleBarStates.defaultViewStates.toMutableMap().apply {
                val keyFrameState = this[ToolbarAction4.KEY_FRAME] ?: return@apply
                this[ToolbarAction4.KEY_FRAME] = keyFrameState.copy(
                    enabled = false,
                    alpha = 0.34f
                )
            }
        )
    }

    override fun updateProgress(value: Long) {
        setState {
            copy(currentPlayTime = value)
        }
    }

    override fun seekTo(time: Long) {
        setState {
            copy(currentPlayTime = time)
        }
    }

    override fun onSeekRequested(state: PlayState5) {
        // PLAY shows the pause icon; any other state shows the play icon.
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
