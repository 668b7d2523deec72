/*
 * Hosts a FrameSelectController and serves as its ClipStateHolder, passing the view's measured
 * size, the selection and the callbacks through to it. Setting slot loads that clip's frames.
 * onDraw hands drawing to the controller while the view is visible, and onTouchEvent records the
 * frame hit on ACTION_DOWN and seeks to it on ACTION_UP. The selectable and enabled flags come
 * from FrameViewCallback, and node changes, seeks and selection end go out to FrameSelectListener.
 * If either is unset, the flags read false and notifications are dropped.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class FrameSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ClipStateHolder {

    var frameSelectChangeChangeListener: FrameSelectListener? = null
    var callback: FrameViewCallback? = null
    /**
     * Built with this view as its host, so every host call the controller makes lands in the
     * overrides below.
     */
    val controller = FrameSelectController(this, context)
    override val selectedNode: NLETimeSpaceNode?
        get() = callback?.selectedNode()

    override val itemHeight: Int
        get() = measuredHeight

    override val itemWidth: Int
        get() = measuredWidth

    override fun selectNode(node: NLETimeSpaceNode?) {
        frameSelectChangeChangeListener?.onNodeSelected(node)
    }

    override fun seekTo(time: Long) {
        frameSelectChangeChangeListener?.seekTo(time)
    }

    override fun isFrameSelectable(): Boolean = callback?.supportSelectToSeek() ?: false

    override fun isFrameViewEnabled(): Boolean = callback?.isEnable() ?: false

    override fun notifyFrameSelectEnd() {
        frameSelectChangeChangeListener?.onSelectEnd()
    }

    override fun refresh() = invalidate()

    /**
     * Assigning null skips loading, and onDraw and onTouchEvent then do no frame work.
     */
    var slot: NLETrackSlot? = null
        set(value) {
            field = value
            value?.also { controller.loadFrames(it) }
        }

    /**
     * CLIP and LINE show the view and re-run updateSelection for the current slot. NONE only hides
     * the view. Both report the old and new visibility to VisibilityMonitor.
     */
    fun setStyle(style: SegmentType) {
        when (style) {
            SegmentType.CLIP, SegmentType.LINE -> {
                val oldVisibility = visibility
                visibility = View.VISIBLE
                VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
                invalidate()
                if (visibility == View.VISIBLE) {
                    slot?.also { slot ->
                        controller.updateSelection(slot)
                    }
                }
            }
            SegmentType.NONE -> {
                val oldVisibility = visibility
                visibility = View.INVISIBLE
                VisibilityMonitor.onVisibilityChanged(oldVisibility, View.INVISIBLE, this)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        slot?.also { slot ->
            if (visibility == View.VISIBLE) {
                controller.drawFrames(canvas, slot)
            }
        }
    }

    /**
     * Consuming ACTION_DOWN only when a frame is hit and both flags are true claims the gesture,
     * which lets ACTION_UP arrive. Otherwise the later events of that gesture go elsewhere.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        slot?.also { slot ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    controller.pendingTime = controller.findNearestFrame(slot, event.x) ?: -1
                    return isFrameSelectable() && isFrameViewEnabled() && controller.pendingTime > 0
                }
                MotionEvent.ACTION_UP -> {
                    val time = controller.pendingTime
                    // A frame at time 0 is treated like a miss, since only positive times seek.
                    if (time > 0) {
                        controller.host.seekTo(time)
                    }
                }
                else -> {
                }
            }
        } ?: return super.onTouchEvent(event)

        return super.onTouchEvent(event)
    }

    fun setFrameViewCallback(callback: FrameViewCallback) {
        this.callback = callback
        // Reads this.callback at call time, so replacing the callback later is picked up.
        controller.offsetProvider = { this.callback?.getVisibleX() ?: 0 }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }
}
