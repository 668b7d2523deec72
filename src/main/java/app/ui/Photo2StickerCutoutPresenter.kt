/*
 * Presenter for a color-picker slot that toggles cutout mode and tracks progress. Progress is
 * written both to its own state and to the injected Photo2StickerView. Enabling resets progress
 * and shows the slot, and disabling hides it. In both cases the enabled flag is stored afterwards.
 */
package app.ui

import ui.slot.UISlotComponent

class Photo2StickerCutoutPresenter(
    sceneHost: SceneHost6,
    private val diContainer: DiContainer,
) : UISlotComponent<CutoutToggleable, StoryNoteOverlayFragment, Photo2StickerColorPickerState, Photo2StickerColorPickerAction>(
    sceneHost
), CutoutToggleable, DiContainerOwner {

    val previewMaskApi by DiProvider.inject(getDiContainer(), ClipRectProvider::class.java)
    private val outlineApi by DiProvider.inject(getDiContainer(), Photo2StickerView::class.java)
    /**
     * Each provider call builds a fresh state, and each action is bound to this presenter.
     */
    private val stateProvider: () -> Photo2StickerColorPickerState = { Photo2StickerColorPickerState() }
    private val actionProvider: () -> Photo2StickerColorPickerAction = { Photo2StickerColorPickerAction(this) }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun setCutoutEnabled(enabled: Boolean) {
        if (enabled) {
            // Reset before show() so the slot does not appear with the previous run's progress.
            dispatch { state ->
                state.copy(currentProgress = 0)
            }
            show()
        } else hide()
        dispatch { state ->
            state.copy(isCutoutEnabled = enabled)
        }
    }

    fun showProgress(i: Int) {
        dispatch { state ->
            state.copy(currentProgress = i)
        }
        // Forwarded so the outline view matches; for example, showProgress(40) sets 40 in this
        // state and in outlineApi.
        outlineApi.setProgress(i)
    }

    override fun getActionProvider(): () -> Photo2StickerColorPickerAction {
        return actionProvider
    }

    override fun getStateProvider(): () -> Photo2StickerColorPickerState {
        return stateProvider
    }
}
