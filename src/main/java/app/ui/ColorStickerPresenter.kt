/*
 * Drives a color-picker panel for a text sticker, linking the picker to a shared sticker state
 * holder in both directions. A color picked in the picker is written into the holder as both a
 * numeric color and the text style's HTML color string. The holder's color and picker-visible flag
 * flow back: the color selects the matching swatch, and the flag slides the panel in or out.
 * Template border changes and color list UI updates both call ensureEnableUndo and then
 * syncVisibility. syncVisibility starts hiding the sticker state unless the editor config is
 * blocked.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class ColorStickerPresenter(
    val root: ViewGroup,
    val presenter: TextEditContext
) : BaseTextHandler(presenter) {
    /**
     * Looked up by id once and may be null; every use goes through ?., so without this view the
     * picker wiring is skipped.
     */
    var colorPicker: ColorPickerView? = root.findViewById(R.id.dwg)
    val textStickerHolder = presenter.textStickerHolder

    val lifecycleOwner = presenter.lifecycleOwner
    val textStickerView = presenter.textStickerView

    init {
        colorPicker?.setColorChangeListener(object : ColorPickerView.OnColorChangeListener {
            override fun onChange(color: Int) {
                // ensureEnableUndo runs before the holder changes. The update sets the numeric
                // color and its HTML string form together, so the two stay in step.
                ensureEnableUndo()
                textStickerHolder.update({
                    copy(
                        textStickerColor = color,
                        textStyle1 = textStyle1.copy(textColor = color.toHtmlColorString())
                    )
                }, true)
            }
        })
        colorPicker?.setOnColorShowListener(object : ColorPickerView.OnColorShowListener {
            override fun onColorShow() {
                // If the edit page ability is present, it is asked to refresh only the current
                // state when the picker shows.
                presenter.abilityContainer
                    .getAbility<IEditPageAbility4>()
                    ?.updateEditState(EditActionType2.REFRESH_CURRENT_ONLY, true)
            }
        })

        // The holder's color is fed back into the picker, so color changes made elsewhere also
        // move the selected swatch.
        textStickerHolder.liveState(TextStickerColorProperty)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { color -> colorPicker?.selectColor2(color) }
        textStickerHolder.liveState(ColorPickerVisibleProperty)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { visible ->
                if (visible) {
                    // The start action moves the panel down by its own measured height and makes
                    // it visible, then it slides up to 0 over 200 ms. A 300 px tall panel goes
                    // from 300 to 0.
                    root.animate()
                        .setDuration(200L)
                        .translationY(0F)
                        .withStartAction {
                            root.translationY = root.measuredHeight.toFloat()
                            root.isVisible = true
                        }
                        .withEndAction {
                            if (!root.isVisible) root.visibility = View.VISIBLE
                        }
                        .start()
                } else {
                    // The panel slides down by its measured height and is only set to GONE in the
                    // end action, so it stays on screen during the slide.
                    root.animate()
                        .setDuration(200L)
                        .translationY(root.measuredHeight.toFloat())
                        .withEndAction {
                            if (!root.isGone) root.visibility = View.GONE
                        }
                        .start()
                }
            }

        presenter.subscribeTemplate<TextTemplateBorderAbility> {
            ensureEnableUndo()
            syncVisibility()
        }

        presenter.stickerState.liveState(ColorListUIStateProperty)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
                // Only a non-null result from atLeastFineColor leads to the undo and visibility
                // steps.
                atLeastFineColor()?.let {
                    ensureEnableUndo()
                    syncVisibility()
                }
            }
    }

    override fun syncVisibility() {
        if (presenter.editorConfig.isBlocked) return
        val state = presenter.stickerState.value
        // Only VISIBLE moves to TRANSITION_TO_HIDE; any other visibility state is left unchanged.
        if (state.visibilityState == VisibilityState.VISIBLE) {
            presenter.stickerState.update({ copy(visibilityState = VisibilityState.TRANSITION_TO_HIDE) }, true)
        }
    }
}
