/*
 * Renders one track segment as an Android View. setSegment stores the NLE slot and passes it to a
 * FrameSelectController and an optional ViewDrawerDelegate; onDraw and drawOverlay let the
 * controller draw the clip first and the delegate draw on top. Clip state (the clipping flag and
 * the clip start) is copied into the controller, and the delegate is told when it changes. Node,
 * time and track events go straight to the optional listener. Nothing is drawn until setSegment
 * has supplied a slot.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.TrackShowType
import java.util.Locale

/**
 * Base view for a segment on a track. It draws the clip frames of its NLE track slot
 * and hands extra drawing to a [ViewDrawerDelegate].
 */
abstract class BaseTrackView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr), TrackItem, ClipStateHolder {

    internal var nleTrackSlot: NLETrackSlot? = null
    override var trackStyle: SegmentType = SegmentType.NONE
    /**
     * Computed once from the default locale on first access, so a later locale change has no
     * effect on this view.
     */
    val isRtlLayout: Boolean by lazy {
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }
    var listener: FrameSelectListener? = null

    private var clipStart: Float = 0f
    private var clipping = false
    var trackHeight: Int = TimeScale.DEFAULTTRACKHEIGHTDP1
    private val clipDrawer = FrameSelectController(this, context)
    var viewDrawerDelegate: ViewDrawerDelegate? = null
    var frameDelegate: FrameDelegate? = null

    abstract override var timelineScale: Float
    abstract override var bgRadius: Int
    abstract override var bgColor: Int

    abstract override var clipRectF: RectF
    abstract override var drawDivider: Boolean
    abstract override var clipLength: Float

    fun getParentView() = parent as? ViewGroup

    override val itemWidth: Int
        get() = measuredWidth

    override val itemHeight: Int
        get() = measuredHeight

    /**
     * A null frameDelegate counts as inactive, and a folded view is never active.
     */
    override val isActive: Boolean
        get() = frameDelegate?.isActive() == true && !isFolded()

    abstract override fun setItemSelected(selected: Boolean)

    override fun invalidateOnAnimation(index: Int) {
        postInvalidateOnAnimation()
    }

    override fun selectNode(node: NLETimeSpaceNode) {
        listener?.onNodeSelected(node)
    }

    override fun onTimeChanged(l: Long) {
        listener?.onTimeChanged(l)
    }

    override fun notifyTrackChanged() {
        listener?.onTrackChanged()
    }

    override fun invalidateView() {
        invalidate()
    }

    override fun isRtlTrack(): Boolean {
        return isRtlLayout
    }

    override fun currentNode(): NLETimeSpaceNode? {
        return frameDelegate?.currentNode()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lambda reads scrollX each time it is called, so the controller follows the parent's
        // horizontal scrolling. Without a ViewGroup parent the provider stays unset.
        getParentView()?.let { parentView ->
            clipDrawer.clipOffsetProvider = { parentView.scrollX }
        }
    }

    override fun setSegment(slot: NLETrackSlot) {
        nleTrackSlot = slot
        clipDrawer.updataFrames(slot)
        viewDrawerDelegate?.onSegment(slot)
    }

    /**
     * Toggles clip editing mode and resets state when disabled.
     */
    override fun setClipping(clipping: Boolean) {
        // Setting the same value twice does nothing, so the reset below runs only on a
        // true-to-false change.
        if (this.clipping == clipping) return
        this.clipping = clipping
        if (!clipping) {
            with(clipDrawer) {
                selectedIndex = 0
                // Inside with, this is clipDrawer, so only the controller's clipStart is zeroed.
                // The view's own clipStart field keeps its value.
                this.clipStart = 0f
            }
            viewDrawerDelegate?.clipReset()
        }
    }

    override fun getClipStart(): Float = clipStart

    /**
     * The view and the controller hold separate copies of the clip start, and both are updated
     * here.
     */
    override fun setClipStart(clipStart: Float) {
        this.clipStart = clipStart
        clipDrawer.clipStart = clipStart
        viewDrawerDelegate?.clipStart()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no slot, the method returns before the delegate draws as well.
        val nleTrackSlot = nleTrackSlot ?: return
        clipDrawer.drawClip(canvas, nleTrackSlot)
        viewDrawerDelegate?.draw(canvas)
    }

    override fun drawOverlay(canvas: Canvas) {
        val nleTrackSlot = nleTrackSlot ?: return
        // The frame range is refreshed before drawing only while active. The delegate draws in
        // either case.
        if (isActive) {
            clipDrawer.updateFrameDrawerForNewRange(nleTrackSlot)
            clipDrawer.drawClip(canvas, nleTrackSlot)
        }
        viewDrawerDelegate?.draw(canvas)
    }

    /**
     * Returns 0 when folded; otherwise toPx(toDp(n)), with n being 8 for RTL whatever trackHeight
     * is, 4 for NORMAL and 5 otherwise. For example, a non-RTL NORMAL track gives toPx(toDp(4)).
     */
    fun computeTrackHeight(trackShowType: TrackShowType): Int {
        if (isFolded()) return 0
        return when {
            isRtlLayout -> if (trackHeight > TrackDimens.LARGE_TRACK_HEIGHT - 1) {
                DimensionUtils.toPx(toDp(8))
            } else {
                DimensionUtils.toPx(toDp(8))
            }

            trackShowType == TrackShowType.NORMAL -> DimensionUtils.toPx(toDp(4))
            else -> DimensionUtils.toPx(toDp(5))
        }
    }
}
