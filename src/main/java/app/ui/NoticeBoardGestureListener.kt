/*
 * Turns gestures on the noticeboard editing surface into selection, mode and transform changes on
 * NoticeBoardDialog2. onDown hit-tests through the presenter, enables presenter touch, picks the
 * selection and tells gestureLayout whether it consumed the touch. Scroll, rotate and scale then
 * move, turn or resize the selected item unless isInputMode holds. onEnd clears the active flag,
 * settles the mode and disables presenter touch again. Taps switch the selection and choose INPUT
 * or TEXT_STYLE. The active flag marks a manipulation in progress; it drives the border state and
 * the tip view.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import kotlin.text.a0

class NoticeBoardGestureListener(val dialog: NoticeBoardDialog2) : NoticeBoardGestureCallback {

    /**
     * Written only by setActive; while true, onDown returns early, so a new touch during a
     * manipulation does not change the selection.
     */
    @JvmField
    var active = false
    
    override fun onBegin() {
    }

    override fun onScroll(dx: Float, dy: Float) {
        // Input mode blocks dragging; the same guard starts onRotate and onScale.
        if (isInputMode()) return
        setActive(true)
        dialog.hideUnselectedItems()
        var flag = true
        val view = dialog.selectedItem
        if (view != null) {
            val rl = view.borderLayout
            var tx = rl.translationX
            var ty = rl.translationY
            // The item's center is computed in parent coordinates as translation plus the midpoint
            // of left and right (top and bottom for y), then shifted by the drag delta.
            val w = (rl.right + rl.left) * 0.5f
            val h = (rl.bottom + rl.top) * 0.5f
            tx += w
            ty += h
            tx += dx
            ty += dy
            // Only move while the item's center stays inside the content area
            if (tx <= 0f || ty <= 0f || tx >= dialog.contentWidth || ty >= dialog.contentHeight) {
                // flag remains true
            } else {
                // For example, left 100, right 300 and translationX 20 give center x 220; dx 30
                // moves it to 250, which passes only if 250 is below contentWidth. Positions at or
                // beyond any edge leave the item where it is.
                dialog.surfaceView?.let { surface ->
                    val px = dx / surface.width + CoordinateConverter.normalizeX(view.slot.transformX)
                    val py = dy / surface.height + CoordinateConverter.normalizeY(view.slot.transformY)
                    dialog.presenter.dispatch(UpdateTextParams(ActionKind3.TRANSFORM, px, py, item = view))
                    val movedX = rl.translationX + dx
                    // ViewTranslationHook.beforeTranslate is called before each axis is written,
                    // so the view moves by the same delta that was sent to the presenter.
                    ViewTranslationHook.beforeTranslate(rl)
                    rl.translationX = movedX
                    val movedY = rl.translationY + dy
                    ViewTranslationHook.beforeTranslate(rl)
                    rl.translationY = movedY
                }
            }
        }
        // gestureLayout is told the scroll was consumed whenever an item is selected.
        dialog.gestureLayout?.setHasConsumed(dialog.selectedItem != null && flag)
    }
    
    override fun onEnd() {
        // If nothing is selected the mode returns to NORMAL. If only the empty item remains, it is
        // selected and INPUT is entered, unless INPUT is already set.
        setActive(false)
        if (dialog.selectedItem == null) {
            dialog.modeLiveData.value = DialogState2.NORMAL
        } else if (dialog.hasOnlyEmptyItem() && dialog.modeLiveData.value != DialogState2.INPUT) {
            dialog.setSelectedItem(dialog.items[0])
            dialog.modeLiveData.value = DialogState2.INPUT
        }
        // Balances setTouchEnabled(true) from onDown, so presenter touch is on only for the length
        // of a gesture.
        dialog.presenter.setTouchEnabled(false)
    }

    override fun onCancel() {
    }

    /**
     * Border changes happen only when active actually changes: becoming active sets SHOW_BORDER,
     * becoming inactive sets SHOW_BTN_BORDER. Both are gated on hasText.isFalse for the selected
     * item's text.
     */
    fun setActive(active: Boolean) {
        if (!this.active) {
            if (active) {
                val text = dialog.selectedItem?.textItem?.text
                val hasText = text?.let { a0.LJJJ(it) }
                if (hasText.isFalse) {
                    dialog.selectedItem?.borderLayout?.setState(BorderDisplayMode.SHOW_BORDER)
                }
            }
        } else if (!active) {
            val text = dialog.selectedItem?.textItem?.text
            val hasText = text?.let { a0.LJJJ(it) }
            if (hasText.isFalse) {
                dialog.selectedItem?.borderLayout?.setState(BorderDisplayMode.SHOW_BTN_BORDER)
            }
        }
        this.active = active
        // The tip is VISIBLE only while active with a selection, otherwise GONE. The old
        // visibility is passed along so animateVisibility can compare both states.
        dialog.tipView?.let { tip ->
            var visibility = View.GONE
            if (active && dialog.selectedItem != null) {
                visibility = View.VISIBLE
            }
            val oldVisibility = tip.visibility
            tip.visibility = visibility
            AttachInfoRecomputeHelper.animateVisibility(oldVisibility, visibility, tip)
        }
    }

    /**
     * True when the mode is INPUT, or when the selected item's text passes a0.LJJJ according to
     * hasText.isTrue; otherwise false.
     */
    fun isInputMode(): Boolean {
        if (dialog.modeLiveData.value != DialogState2.INPUT) {
            val text = dialog.selectedItem?.textItem?.text
            val hasText = text?.let { a0.LJJJ(it) }
            if (!hasText.isTrue) return false
        }
        return true
    }

    override fun onRotate(angle: Float) {
        if (isInputMode()) return
        setActive(true)
        dialog.hideUnselectedItems()
        dialog.rotateSelected(angle)
    }

    override fun onTouch(event: MotionEvent?): Boolean {
        if (event == null) return false
        // With only the empty item present, the touch is consumed but selection and mode stay
        // unchanged.
        if (dialog.hasOnlyEmptyItem()) return true
        
        // A hit hides the old selection's border before switching and always enters INPUT. A miss
        // clears the selection and returns to NORMAL. Both paths report the event as handled.
        dialog.presenter.findItemAt(event)?.let { item ->
            if (dialog.selectedItem != item) {
                dialog.selectedItem?.borderLayout?.setState(BorderDisplayMode.INVISIBLE)
                dialog.setSelectedItem(item)
            }
            dialog.modeLiveData.value = DialogState2.INPUT
            return true
        } ?: run {
            dialog.modeLiveData.value = DialogState2.NORMAL
            dialog.setSelectedItem(null)
        }
        return true
    }

    override fun onFling() {
    }

    override fun onShowPress() {
    }

    override fun onDown(event: MotionEvent?) {
        if (active) return
        dialog.presenter.setTouchEnabled(true)
        
        // findItemAt receives the possibly null event directly, unlike onTouch, which checks for
        // null first.
        val item = dialog.presenter.findItemAt(event)
        Logger20.log("NoticeBoardDialog", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("cur click: ").append(item?.textItem?.text).append(", event: ").append(event)))
        
        // Three outcomes: a hit selects the item and consumes; with real items or in INPUT mode, a
        // miss clears the selection and lets the touch pass through; otherwise the empty first
        // item is selected and the touch consumed, so items[0] must exist here.
        if (item != null) {
            dialog.gestureLayout?.setHasConsumed(true)
            dialog.setSelectedItem(item)
        } else if (!dialog.hasOnlyEmptyItem() || dialog.modeLiveData.value == DialogState2.INPUT) {
            dialog.gestureLayout?.setHasConsumed(false)
            dialog.setSelectedItem(null)
        } else {
            dialog.gestureLayout?.setHasConsumed(true)
            dialog.setSelectedItem(dialog.items[0])
        }
        
        if (dialog.modeLiveData.value == DialogState2.TEXT_STYLE) {
            dialog.modeLiveData.value = DialogState2.TEXT_STYLE
        }
    }

    override fun onScale(scaleFactor: Float) {
        if (isInputMode()) return
        setActive(true)
        dialog.hideUnselectedItems()
        dialog.scaleSelected(scaleFactor)
    }

    override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
        if (event == null) return false
        dialog.presenter.findItemAt(event)?.let { item ->
            if (dialog.selectedItem != item) {
                dialog.selectedItem?.borderLayout?.setState(BorderDisplayMode.INVISIBLE)
                dialog.setSelectedItem(item)
            }
            // The selected item's text decides the next mode: passing a0.LJJJ opens INPUT,
            // otherwise TEXT_STYLE. A miss changes nothing but still returns true.
            if (a0.LJJJ(item.textItem.text)) {
                dialog.modeLiveData.value = DialogState2.INPUT
            } else {
                dialog.modeLiveData.value = DialogState2.TEXT_STYLE
            }
            return true
        }
        return true
    }
}
