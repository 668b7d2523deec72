/*
 * Holds recorded segments as a stack of Points, where x is the start and y the end in the same
 * units as duration, and draws them over a scrolling strip of cover frames. refresh maps each
 * segment to pixels as a fraction of duration times maxScrollWidth, using a mirrored formula in
 * right-to-left layouts. onProgress scrolls the strip to the playback position. findStart and
 * findIndex find the segment that covers a position. Both wave layers are inset by half the screen
 * width, so position zero starts at the screen center.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.audiorecord.Point
import com.ss.android.ugc.tiktok.lite.R
import java.util.Stack

internal class RecordWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PointStack {

    /**
     * Used as the start margin of the wave layers and as the origin of right-to-left coordinates.
     */
    private val halfWidth = ScreenSizeUtils5.getScreenWidth() / 2

    /**
     * Total strip width, frameCount times frameWidth. For example, 20 frames of 60px give 1200. It
     * is 0 when there is no config or frame provider.
     */
    val maxScrollWidth: Int
        get() {
            val holder = configHolder
            val provider = holder?.coverFrameProvider ?: return 0
            return provider.frameCount * provider.frameWidth
        }

    var scrollStart = 0

    private lateinit var waveView: WaveView

    lateinit var pointWaveView: WaveView

    private lateinit var scrollView: BeatTimelineView

    var duration: Long = 0

    /**
     * Signed pixel offset set by the last onProgress call. It is negative in right-to-left
     * layouts.
     */
    private var scrollOffset = 0

    private val isRtl = RtlUtils6.isRtl()

    /**
     * The top of the stack is the latest segment, which is what pop (undo) removes.
     */
    private val points = Stack<Point>()

    var pointListener: ((Int, Int, Boolean) -> Unit)? = null

    var stateListener: ((RecordState) -> Unit)? = null

    var configHolder: ConfigHolder130? = null

    override fun getStack(): Stack<Point> {
        return points
    }

    /**
     * Copies the given points into the internal stack rather than keeping the caller's stack, then
     * redraws.
     */
    override fun setStack(stack: Stack<Point>) {
        this.points.clear()
        if (!isEmpty(stack)) {
            this.points.addAll(stack)
        }
        refresh()
    }

    /**
     * Dims the frame strip to half opacity while recording.
     */
    fun setRecording(isRecording: Boolean) {
        val view = scrollView
        val alpha = if (isRecording) 0.5f else 1f
        view.setAlpha(alpha)
    }

    /**
     * Pushes a zero-length segment (start equals end) and returns it.
     */
    override fun pointAt(x: Int): Point {
        return points.push(Point(x, x, System.currentTimeMillis()))
    }

    override fun pop(): Point? {
        if (points.empty()) {
            return null
        }
        val item = points.pop()
        refresh()
        return item
    }

    /**
     * Left to right, a point (250, 500) with duration 1000 and width 1200 maps to 300 and 600.
     * Right to left, with halfWidth 540 and scrollOffset -300, the same point maps to 540 and 240.
     * The painter is created the first time it is needed.
     */
    override fun refresh() {
        val wavePoints = mutableListOf<ArrayList<Float>>()
        for (point in points) {
            val reversePoint = ArrayList<Float>()
            if (!isRtl) {
                val progress = point.x.toFloat() / duration
                reversePoint.add(progress * maxScrollWidth)
                val y = point.y.toFloat() / duration
                reversePoint.add(y * maxScrollWidth)
            } else {
                val start = halfWidth - scrollOffset - point.x.toFloat() / duration * maxScrollWidth
                val end = halfWidth - scrollOffset - point.y.toFloat() / duration * maxScrollWidth
                reversePoint.add(start)
                reversePoint.add(end)
            }
            wavePoints.add(reversePoint)
        }
        if (pointWaveView.painter == null) {
            pointWaveView.painter = WavePainter(context)
        }
        pointWaveView.setWavePointList(wavePoints)
        invalidate()
    }

    /**
     * Returns the start of the first segment other than source that begins at or after source's
     * start (or x) and covers x, with both ends inclusive. Returns -1 if none does.
     */
    override fun findIndex(x: Int, source: Point?): Int {
        val start = source?.x ?: x
        for (point in points) {
            if (point.x < start) {
                continue
            }
            if (x < point.x) {
                continue
            }
            if (x > point.y) {
                continue
            }
            if (point != source) {
                return point.x
            }
        }
        return -1
    }

    /**
     * Segments are half-open here, [x, y), so a position equal to a segment's end is not inside
     * it.
     */
    override fun findStart(x: Int): Int {
        if (x >= duration - 1) {
            return x
        }
        for (point in points) {
            if (x < point.x) {
                continue
            }
            if (x >= point.y) {
                continue
            }
            return point.x
        }
        return -1
    }

    fun setListener(
        pointListener: ((Int, Int, Boolean) -> Unit)?,
        stateListener: ((RecordState) -> Unit)?
    ) {
        this.pointListener = pointListener
        this.stateListener = stateListener
    }

    /**
     * Looks up the child views from the layout inflated in init, then applies the center insets.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        waveView = findViewById(R.id.p7w)
        pointWaveView = findViewById(R.id.s9e)
        scrollView = findViewById(R.id.dh9)

        applyStartMargins()
        scrollView.setOnScrollListener(TimelineScrollListener(this))
    }

    /**
     * Example: value 0.25 with width 1200 gives 300. From a previous offset of 100, the strip
     * scrolls by 200. In right-to-left layouts the target is -300.
     */
    override fun onProgress(value: Float) {
        val scrollWidth = maxScrollWidth
        val progressWidth = value * scrollWidth

        val direction = if (isRtl) -1 else 1
        val scrollTo = (direction * progressWidth).toInt()
        val delta = scrollTo - scrollOffset
        scrollView.recyclerView.scrollBy(delta, 0)
        scrollOffset = scrollTo
        refresh()
    }

    private fun applyStartMargins() {
        val margin = halfWidth
        val layoutParams = waveView.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.setMarginStart(margin)
        waveView.setLayoutParams(layoutParams)
        val pointLayoutParams = pointWaveView.getLayoutParams() as ViewGroup.MarginLayoutParams
        pointLayoutParams.setMarginStart(margin)
        pointWaveView.setLayoutParams(pointLayoutParams)
    }

    init {
        View.inflate(context, R.layout.eu6, this)
    }
}
