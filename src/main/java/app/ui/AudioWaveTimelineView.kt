/*
 * Combines a waveform view and a horizontally scrolling video frame strip, and keeps a stack of
 * Point segments whose x and y are times on the video timeline. refreshView maps each segment's
 * start and end to pixels across the scroll width, mirroring them in RTL layouts, and hands the
 * pairs to waveView. pushPoint opens a zero-length segment, onCompletePoint pops the newest one
 * and redraws, and contains and track look up the segment that holds a time. The init block builds
 * scrollChangeListener during construction, so it already exists when onFinishInflate registers
 * it.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.audiorecord.Point
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.Stack
import kotlin.Unit
import kotlin.jvm.internal.AwS601S0100000_5

/**
 * 音频波形时间轴视图
 *
 * 整合波形显示与视频帧时间轴的可滑动组件
 *
 */
class AudioWaveTimelineView(
    context: Context,
    attrs: AttributeSet,
) : ScrollHost(context, attrs, 0),
    PointSelector {
    lateinit var scrollView: WaveView
    lateinit var waveView: WaveView
    lateinit var frameView: VideoEditView
    var scrollPositionListener: ((Int, Boolean) -> Unit)? = null

    @JvmField
    var onScrollStateChanged: TriFunction<in Int, in Int, in ScrollState2, Unit>? = null
    var configHolder: ConfigHolder130? = null
    private val stack = Stack<Point>()
    val scrollChangeListener: AwS601S0100000_5

    /**
     * 获取最大滚动宽度。
     */
    fun getMaxScrollWidth(): Int = scrollView.measuredWidth

    /**
     * 获取滚动位置监听器。
     */
    fun getOnScrollChangeListener(): (Int, Int) -> Unit = scrollChangeListener

    /**
     * 初始化视图并装配帧区域。
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The frame strip is indented by half the screen width, for example 540px on a 1080px-wide
        // screen.
        val startMargin = DefaultSize.getScreenWidth() / 2

        scrollView = findViewById(R.id.p7w)
        waveView = findViewById(R.id.s9e)
        frameView = findViewById(R.id.dh9)
        frameView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = startMargin
        }

        setScrollChangeListener(scrollChangeListener)
    }

    init {
        // 加载布局
        FrameLayout.inflate(context, R.layout.esl, this)
        scrollChangeListener = AwS601S0100000_5(this, 87)
    }

    /**
     * 刷新波形列表并触发重绘。
     */
    override fun refreshView() {
        val pointList = ArrayList<List<Float>>()
        stack.forEach {
            pointList.add(
                ArrayList<Float>().apply {
                    if (!RtlUtils.isRtl(context)) {
                        // translateScale takes time to pixels as value / total duration * scroll
                        // width, so 2500 of 10000 on a 2000px width gives 500px.
                        add(translateScale(it.x.toFloat()))
                        add(translateScale(it.y.toFloat()))
                    } else {
                        // In RTL the pixel is measured from the far edge, so 500px becomes 1500px
                        // on a 2000px width.
                        add(getMaxScrollWidth() - translateScale(it.x.toFloat()))
                        add(getMaxScrollWidth() - translateScale(it.y.toFloat()))
                    }
                },
            )
        }
        // A WavePainter is created only the first time and reused afterwards.
        if (waveView.getPainter() == null) {
            waveView.setPainter(WavePainter(context))
        }
        waveView.setWavePointList(pointList)
        invalidate()
    }

    /**
     * 将逻辑时间映射为像素宽度。
     */
    fun translateScale(value: Float): Float = value / getTotalDuration() * getMaxScrollWidth()

    /**
     * 根据比例位置滚动到对应时间。
     */
    override fun scrollToWithScalePosition(scale: Float) {
        val offset = scale * getMaxScrollWidth()
        // RTL layouts scroll with a negative offset, so a scale of 0.25 on a 2000px width scrolls
        // to -500 instead of 500.
        scrollTo((if (RtlUtils.isRtl(context)) -offset else offset).toInt(), 0)
    }

    /**
     * 追加撤回分段起点。
     */
    override fun pushPoint(startTime: Int): Point {
        // The new segment starts and ends at startTime and also records the current wall-clock
        // milliseconds. Stack.push returns the same Point.
        return stack.push(Point(startTime, startTime, System.currentTimeMillis()))
    }

    /**
     * 移除最后一个分段并刷新波形。
     */
    override fun onCompletePoint(): Point? {
        // An empty stack returns null and skips the redraw.
        if (stack.empty()) return null
        val pop = stack.pop()
        refreshView()
        return pop
    }

    /**
     * 获取当前总时长。
     */
    fun getDuration(): Long = getTotalDuration()

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    /**
     * 设置滚动回调。
     */
    fun setScrollListener(listener: ((Int, Boolean) -> Unit)?) {
        scrollPositionListener = listener
    }

    /**
     * 监听滚动状态变更事件。
     */
    fun setOnScrollStateChanged(
        listener: TriFunction<in Int, in Int, in ScrollState2, Unit>?,
    ) {
        // The listener is only stored when the parent is not a ScrollStateHost, and nothing
        // forwards scroll states to it.
        onScrollStateChanged = listener
        // 由外层滚动容器转发滚动状态
        if (parent is ScrollStateHost) {
            (parent as ScrollStateHost).setOnScrollStateChangeListener(ScrollStateForwarder(this))
        }
    }

    /**
     * 更新录制状态下的透明度表现。
     */
    fun setRecording(isRecording: Boolean) {
        if (isRecording) {
            frameView.alpha = .5f
        } else {
            frameView.alpha = 1f
        }
    }

    override fun getStack(): Stack<Point> = stack

    override fun setStack(value: Stack<Point>) {
        // The view keeps its own Stack instance and replaces its contents, so an empty input
        // leaves the stack cleared and the waveform redrawn empty.
        stack.clear()
        if (!ListUtils3.isEmpty(value)) {
            stack.addAll(value)
        }
        refreshView()
    }

    /**
     * 查找包含指定位置的分段起点。
     */
    override fun contains(
        value: Int,
        compare: Point?,
    ): Int {
        // Without compare, start equals value, so only a segment whose x equals value and whose y
        // is at least value matches. With compare.x 1000 and value 3000, a segment (2000, 3500)
        // matches. The search returns the first match in push order, skips compare itself and
        // returns -1 if nothing matches.
        val start = compare?.x ?: value
        for (point in stack) {
            if (point.x >= start && value >= point.x && value <= point.y && point != compare) {
                return point.x
            }
        }
        return -1
    }

    /**
     * 查找当前播放位置对应的分段。
     */
    override fun track(value: Int): Int {
        // Positions at or past the last millisecond return unchanged, so 9999 of 10000 gives 9999.
        if (value >= getTotalDuration() - 1) return value
        for (point in stack) {
            // Segments are half-open, so for (2000, 3500) position 3499 gives 2000 and position
            // 3500 matches no segment.
            if (value >= point.x && value < point.y) {
                return point.x
            }
        }
        return -1
    }

    override fun release() {
    }
}
