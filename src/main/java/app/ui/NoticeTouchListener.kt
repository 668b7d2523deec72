/*
 * Turns canvas gestures in the notice board dialog into selection changes, dialog state changes
 * and sticker transforms. Down, tap and touch events use editorController.findStickerAt to find
 * the sticker under the finger, then update dialog.selectedItem and dialog.state. Move, rotate and
 * scale act on the selected sticker unless canHandleInput returns true. selectionActive is shared
 * between callbacks: a transform sets it, onDown is ignored while it is set, and onTouchEnd clears
 * it. onDown enables editor input and onTouchEnd disables it again.
 */
package app.ui

import android.view.MotionEvent
import android.view.View

class NoticeTouchListener(val dialog: NoticeBoardDialog) : NoticeBoardGestureCallback {
    /**
     * True from the first move, rotate or scale of a gesture until onTouchEnd.
     */
    var selectionActive = false

    /**
     * Borders change only on a transition. False to true shows SHOW_BORDER, and true to false
     * shows SHOW_BTN_BORDER, and only when the selected item's text returns false from LJJJ(). The
     * loading view is shown only while active with an item selected, and VisibilityTracker gets
     * the old and new values.
     */
    fun setSelectionVisible(visible: Boolean) {
        if (!selectionActive) {
            if (visible) {
                dialog.selectedItem?.run { (textItem?.text?.LJJJ() == false).takeIf { it }?.let { borderLayout.setState(BorderDisplayMode.SHOW_BORDER) } }
            }
        } else {
            if (!visible) {
                dialog.selectedItem?.run { (textItem?.text?.LJJJ() == false).takeIf { it }?.let { borderLayout.setState(BorderDisplayMode.SHOW_BTN_BORDER) } }
            }
        }
        selectionActive = visible
        dialog.loadingView?.apply {
            val target =
                if (visible && dialog.selectedItem != null) View.VISIBLE else View.GONE
            val previous = visibility
            visibility = target
            VisibilityTracker.onVisibilityChanged(previous, target, this)
        }
    }

    /**
     * True in INPUT state, or when the selected item's text returns true from LJJJ(). With no
     * selection or no text, only the state decides. Transforms return early while this is true.
     */
    fun canHandleInput(): Boolean {
        return dialog.state.value === DialogState2.INPUT
                || (dialog.selectedItem?.takeIf {
            dialog.selectedItem?.textItem?.takeIf { item ->
                item.text?.LJJJ() == true
            } != null
        } != null)
    }

    override fun onDown(event: MotionEvent) {
        // A finger landing while a transform is active must not change the selection.
        if (selectionActive) return

        dialog.editorController.setInputEnabled(true)

        val item = dialog.editorController.findStickerAt(event)
        Logger26.logDebug(
            "NoticeBoardDialog",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("cur click: ")
                    .append(item?.textItem?.text)
                    .append(", event: ")
                    .append(event)
            )
        )
        // The branches are tried in order. A hit sticker wins. Otherwise a lone empty text outside
        // INPUT is selected. Otherwise the selection is cleared and the touch is left unconsumed
        // for the canvas.
        when {
            item != null -> {
                dialog.canvasLayout?.setHasConsumed(true)
                dialog.setSelectedItem(item)
            }

            dialog.hasSingleEmptyText() && dialog.state.value !== DialogState2.INPUT -> {
                dialog.canvasLayout?.setHasConsumed(true)
                dialog.setSelectedItem(dialog.stickerItems[0])
            }

            else -> {
                dialog.canvasLayout?.setHasConsumed(false)
                dialog.setSelectedItem(null)
            }
        }

        if (dialog.state.value === DialogState2.TEXT_STYLE) {
            dialog.state.setValue(DialogState2.TEXT_STYLE)
        }
    }

    override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
        event ?: return false
        // A miss passes null, which selectItem receives as is.
        dialog.selectItem(dialog.editorController.findStickerAt(event))
        return true
    }

    override fun onTouch(event: MotionEvent?): Boolean {
        event ?: return false

        // When the only sticker is an empty text, touches do not change selection or state here;
        // onTouchEnd handles that case.
        if (!dialog.hasSingleEmptyText()) {
            val sticker = dialog.editorController.findStickerAt(event)
            if (sticker != null) {
                if (dialog.selectedItem != sticker) {
                    // The old border is hidden before switching, so only the new selection shows
                    // one.
                    dialog.selectedItem?.borderLayout?.setState(BorderDisplayMode.INVISIBLE)
                    dialog.setSelectedItem(sticker)
                }
                dialog.state.setValue(DialogState2.INPUT)
            } else {
                dialog.state.setValue(DialogState2.NORMAL)
                dialog.setSelectedItem(null)
            }
        }
        // Every non-null event is reported as handled, hit or miss.
        return true
    }

    override fun onTouchEnd() {
        setSelectionVisible(false)
        if (dialog.selectedItem == null) {
            dialog.state.setValue(DialogState2.NORMAL)
        } else if (dialog.hasSingleEmptyText() && dialog.state.value !== DialogState2.INPUT) {
            dialog.setSelectedItem(dialog.stickerItems[0])
            dialog.state.setValue(DialogState2.INPUT)
        }
        dialog.editorController.setInputEnabled(false)
    }

    override fun onMoveBy(dx: Float, dy: Float) {
        if (canHandleInput()) return
        setSelectionVisible(true)
        dialog.hideUnselectedItems()

        val item = dialog.selectedItem
        if (item != null) {
            // The pivot is the border's layout center plus its translation plus this step. For
            // example, left 100, right 300, translationX 10 and dx 5 give 215.
            val pivotX =
                (item.borderLayout.right + item.borderLayout.left) * 0.5f + item.borderLayout.translationX + dx
            val pivotY =
                (item.borderLayout.bottom + item.borderLayout.top) * 0.5f + item.borderLayout.translationY + dy

            // A step that would put the center on or past any dialog edge is dropped entirely.
            if (!(pivotX <= 0f || pivotY <= 0f || pivotX >= dialog.maxX || pivotY >= dialog.maxY)) {
                val preview = dialog.previewSurface
                if (preview != null) {
                    // The new position is a ratio of the preview size. For example, a normalized x
                    // of 0.5 plus dx 20 on a 400 px preview gives 0.55.
                    val xRatio = CoordinateConverter.normalizeX(item.segment.transformX) + dx / preview.width
                    val yRatio = CoordinateConverter.normalizeY(item.segment.transformY) + dy / preview.height
                    dialog.editorController.submit(
                        UpdateTextParams(
                            kind = ActionKind3.TRANSFORM,
                            xRatio = xRatio,
                            yRatio = yRatio,
                            newItem = item
                        )
                    )

                    // The border view is moved by the same pixel step so it follows the sticker,
                    // with prepareForTransform run before each axis is set.
                    item.borderLayout.run {
                        var updated = translationX + dx
                        TransformCompat.prepareForTransform(this)
                        translationX = updated
                        updated = translationY + dy
                        TransformCompat.prepareForTransform(this)
                        translationY = updated
                    }
                }
            }
        }

        // The canvas treats the move as consumed only while something is selected.
        dialog.canvasLayout?.setHasConsumed(dialog.selectedItem != null)
    }

    /**
     * Rotation follows the same guard and setup as a move; the dialog applies the angle.
     */
    override fun onRotateBy(deltaAngle: Float) {
        if (canHandleInput()) return
        setSelectionVisible(true)
        dialog.hideUnselectedItems()
        dialog.rotateSelected(deltaAngle)
    }

    /**
     * Scaling follows the same guard and setup; the dialog applies the factor.
     */
    override fun onScale(scaleFactor: Float) {
        if (canHandleInput()) return
        setSelectionVisible(true)
        dialog.hideUnselectedItems()
        dialog.scaleSelected(scaleFactor)
    }

    override fun onFirstFingerDown() {
        // unused
    }

    override fun onSecondFingerDown() {
        // unused
    }

    override fun onGestureStart() {
        // unused
    }

    override fun onGestureFinish() {
        // unused
    }
}
