/*
 * Turns raw touches on the effect panel into slot drags, clip-handle drags and taps. ACTION_DOWN
 * picks the gesture and records startOffset. ACTION_MOVE and ACTION_UP/CANCEL pass the finger X
 * minus that offset to CursorWidget, and UP/CANCEL clears the drag flags. If no drag is active,
 * UP/CANCEL counts as a tap that selects a slot, unselects it or clears the selection through
 * panel.slotCallback.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

@SuppressLint("ClickableViewAccessibility")
internal class EffectSlotTouchListener(
    private val panel: CursorWidget,
    private val slotView: ImageView
) : View.OnTouchListener {

    /**
     * Screen X of the last ACTION_DOWN, used by the clip handle hit tests.
     */
    private var downX = 0
    /**
     * Finger X minus the dragged edge's X at ACTION_DOWN; subtracting it later turns finger
     * positions into edge positions.
     */
    private var startOffset = 0f
    private var isDragging = false
    private var isClipLeftDragging = false
    private var isClipRightDragging = false
    private var lastX = 0f

    /**
     * Created on first use, the first ACTION_DOWN outside the slot; its handleType decides which
     * clip handles are tested.
     */
    private val handleView by unsafeLazy { EffectHandleView(slotView.context) }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == null || event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX.toInt()
                val y = event.rawY.toInt()
                // A touch inside the slot view wins over the handles and starts moving the whole
                // slot.
                if (insideView(downX, y, slotView)) {
                    isDragging = true
                    val location = IntArray(2)
                    slotView.getLocationOnScreen(location)
                    // Example: slot left edge at 200 and touch at 230 give an offset of 30, so a
                    // later finger X of 280 moves the edge to 250.
                    startOffset = event.rawX - location[0].toFloat()
                    panel.onDrag(location[0].toFloat(), true, false)
                    return true
                }
                val handleType = handleView.handleType
                // CLIP tests both handles with the left one first, so where the two hit ranges
                // overlap the left handle wins.
                if (handleType == HandleType.CLIP || handleType == HandleType.CLIP_LEFT) {
                    val handle = handleView
                    // Touch lies on the left clip handle, widened by the touch margin on both sides
                    if (handle.parent != null) {
                        val type = handle.handleType
                        // Example: left 100, handleWidth 20 and touchMargin 10 give a hit range of
                        // 90 to 130.
                        if (type != HandleType.NONE && type != HandleType.CLIP_RIGHT &&
                            downX >= handle.left - handle.handleConfig.touchMargin &&
                            downX <= handle.left + handle.handleConfig.handleWidth + handle.handleConfig.touchMargin
                        ) {
                            isClipLeftDragging = true
                            startOffset = event.rawX - handleView.left
                            // The first clip call passes the raw finger X with isStart; later
                            // calls pass the offset-corrected X.
                            panel.applyClipDrag(event.rawX, true, isStart = true)
                            return true
                        }
                    }
                }
                if (handleType == HandleType.CLIP || handleType == HandleType.CLIP_RIGHT) {
                    val handle = handleView
                    // Touch lies on the right clip handle, widened by the touch margin on both sides
                    if (handle.parent != null) {
                        val type = handle.handleType
                        if (type != HandleType.NONE && type != HandleType.CLIP_LEFT &&
                            downX >= handle.right - handle.handleConfig.handleWidth - handle.handleConfig.touchMargin &&
                            downX <= handle.right + handle.handleConfig.touchMargin
                        ) {
                            isClipRightDragging = true
                            startOffset = event.rawX - handleView.right
                            panel.applyClipDrag(event.rawX, false, isStart = true)
                            return true
                        }
                    }
                }
                // DOWN is consumed even on a miss, so the matching UP still arrives and can act as
                // a tap.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                lastX = event.rawX
                val lastY = event.rawY
                val moveX = lastX - startOffset
                if (isDragging) {
                    panel.onDrag(moveX, false, false)
                    return true
                }
                // Moves with no active drag are consumed and ignored.
                if (isClipLeftDragging || isClipRightDragging) {
                    panel.applyClipDrag(moveX, isClipLeftDragging)
                    return true
                }
                return true
            }

            // CANCEL is handled like UP, so a cancelled gesture still ends a drag or is tested as
            // a tap.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastX = event.rawX
                val lastY = event.rawY
                val endX = lastX
                val moveX = endX - startOffset
                if (isDragging) {
                    // The final true tells the panel the drag is over; the flags and offset are
                    // then reset for the next gesture.
                    panel.onDrag(moveX, false, true)
                    isDragging = false
                    isClipLeftDragging = false
                    isClipRightDragging = false
                    startOffset = 0f
                    return true
                }
                if (isClipLeftDragging || isClipRightDragging) {
                    panel.applyClipDrag(moveX, isClipLeftDragging, isEnd = true)
                    isDragging = false
                    isClipLeftDragging = false
                    isClipRightDragging = false
                    startOffset = 0f
                    return true
                }
                isDragging = false
                isClipLeftDragging = false
                isClipRightDragging = false
                startOffset = 0f
                val x = endX.toInt()
                val y = lastY.toInt()
                val timeSlotView = panel.selectedTimeSlot?.second
                // In TIME mode the selected time slot is checked first. If there is none, or the
                // tap misses it, the tap goes to the topmost slot by z under the finger. In
                // DYNAMIC_LENS mode only dynamic-lens slots count; in any other mode only the
                // rest.
                val selectedView: EffectSlotView? =
                    if (panel.panelMode == PanelMode.TIME && timeSlotView != null && insideView(x, y, timeSlotView)) {
                        panel.selectedTimeSlot?.second
                    } else if (panel.panelMode == PanelMode.DYNAMIC_LENS) {
                        panel.slotViewMap.values
                            .filter { insideView(x, y, it) && it.isDynamicLens }
                            .sortedByDescending { it.z }
                            .firstOrNull()
                    } else {
                        panel.slotViewMap.values
                            .filter { insideView(x, y, it) && !it.isDynamicLens }
                            .sortedByDescending { it.z }
                            .firstOrNull()
                    }

                if (selectedView != null) {
                    // Tapping the already selected slot unselects it
                    val selectedUuid = panel.selectedSlot?.first?.uuid
                    if (selectedUuid == selectedView.slot.uuid) {
                        panel.slotCallback?.selectSlot(null)
                    } else {
                        panel.slotCallback?.selectSlot(selectedView.slot)
                    }
                    return true
                }
                // A tap on empty space clears the selection.
                panel.slotCallback?.selectSlot(null)
                return true
            }
        }
        return true
    }
}
