/*
 * Draws a row of square thumbnails for a list of video or image slots, covering only the part of
 * the view that is currently visible. setData converts slots into segment data, sums their
 * durations and requests layout. onMeasure turns an exact width into the pxPerMs scale, and onDraw
 * maps each thumbnail column to a timeline timestamp and fetches its bitmap through frameFetcher.
 * The loaded bitmap and the speed calculator live in fields that persist between columns and
 * between draws.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLECurveSpeedCalculator
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class FrameStripView2(context: Context) : View(context) {
    private var slots = emptyList<VideoSegmentData>()
    private var totalDuration = 0L
    private var msPerPx = 1000f
    /**
     * When a fetch returns null, the bitmap drawn for the previous column, possibly from an
     * earlier draw, is reused.
     */
    private var lastBitmap: Bitmap? = null
    private var speedCalculator: NLECurveSpeedCalculator? = null
    private val visibleRect = Rect()
    private val bitmapRect = Rect()
    /**
     * Read once on first use; later layout direction changes are not picked up.
     */
    private val layoutDirectionRtl by lazy {
        layoutDirection == LAYOUT_DIRECTION_RTL
    }
    /**
     * Receives the slot's video path and a value from BitmapCapturer.toFrameIndex, or 0 or 1000 as
     * shown below; returning null falls back to lastBitmap.
     */
    var frameFetcher: ((path: String, timeMs: Int) -> Bitmap?)? = null
    private val cornerRadius = DensityUtils6.dp(4F)
    private val clipPath = Path()
    private val clipRectF = RectF()
    /**
     * Used in place of the visible rect while getLocalVisibleRect reports the view as not visible;
     * if it is empty, nothing is drawn.
     */
    val preInitVisibleRect = Rect()
    /**
     * Caps the step-back loop at maxRepeatCount + 1 fetch attempts per column.
     */
    var maxRepeatCount = 20
    /**
     * When positive, it overrides msPerPx as the step between fallback frame offsets.
     */
    var stepDuration: Float = -1f
    
    @SuppressLint("DrawAllocation")
    override  fun onDraw(canvas: Canvas) {
        if (slots.isEmpty()) return
        
        val canvasRect = if (!getLocalVisibleRect(visibleRect)) {
            if (preInitVisibleRect.isEmpty) return else preInitVisibleRect
        } else visibleRect
        // In RTL the visible span is mirrored so column indices still count from the logical
        // start.
        val curStartX = if (layoutDirectionRtl) measuredWidth - canvasRect.right else canvasRect.left
        val curEndX = if (layoutDirectionRtl) measuredWidth - canvasRect.left else canvasRect.right
        val curIndexStart = curStartX / frameWidth
        val curIndexEnd = curEndX / frameWidth
        clipRectF.set(canvasRect)
        clipPath.reset()
        clipPath.addRoundRect(
            clipRectF,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CCW
        )
        canvas.clipPath(clipPath)
        var curIndex = curIndexStart
        while (curIndex <= curIndexEnd) {
            // Column x to timeline time. Example: column 2, frameWidth 100, pxPerMs 0.1 gives 200
            // / 0.1 * 1000 = 2,000,000.
            val curTimeStamp = curIndex * frameWidth / pxPerMs * 1000L
            // Picks the first slot ending at or after the timestamp, so the list is treated as
            // ordered by time.
            val curSlot = slots.firstOrNull { it.slotEnd >= curTimeStamp }
            
            val bitmap = if (curSlot == null) null else {
                if (curSlot.isImageTrack) {
                    frameFetcher?.invoke(curSlot.videoPath, 0)
                } else {
                    val curVideo = curSlot.videoSegment
                    val curveSpeedData = curVideo.LJIILLIIL()
                    // Rebuilt for every video column; it is null when the segment has no curve
                    // speed data.
                    speedCalculator = if (curveSpeedData.isNotEmpty()) {
                        NLECurveSpeedCalculator(curveSpeedData).apply {
                            LIZJ(curVideo.duration)
                        }
                    } else {
                        null
                    }
                    // With LJIILL() or LJII() data the offset comes from the curve calculator;
                    // otherwise the speed is linear. Example: clip start 500,000, elapsed
                    // 2,000,000, speed 1.5 gives (500,000 + 3,000,000) / 1000 = 3500.
                    val offsetMs = if (curVideo.LJIILL().isNotEmpty() || curVideo.LJII().isNotEmpty()) {
                        val position = (curTimeStamp - curSlot.slotStart).toLong()
                        val curveSpeedOffset = speedCalculator?.LIZIZ(position) ?: 0L
                        val timeClip = curSlot.timeClipStart + curveSpeedOffset
                        TimeUtils2.toMillis(timeClip)
                    } else {
                        ((curSlot.timeClipStart + (curTimeStamp - curSlot.slotStart) * curSlot.speed) / 1000).toInt()
                    }
                    val offset = if (stepDuration > 0f) stepDuration else msPerPx
                    // Example: offsetMs 3500 and step 1000 give index 3, so the attempts are 3500,
                    // then 2000, 1000 and 0 at speed 1.
                    var index = (offsetMs / offset).toInt()
                    var offset2 = offsetMs
                    var repeatCount = 0
                    var bm: Bitmap? = null
                    // Step back to earlier frames until one is available
                    while (index >= 0 && repeatCount <= maxRepeatCount) {
                        bm = frameFetcher?.invoke(
                            curSlot.videoPath,
                            BitmapCapturer.toFrameIndex(offset2)
                        )
                        index--
                        repeatCount++
                        offset2 = (offset * index * curSlot.speed).toInt()
                        // The last decrement makes the offset negative, so it is clamped to 0.
                        if (offset2 < 0) offset2 = 0
                        if (bm != null) break
                    }
                    if (bm == null) {
                        // When no attempt succeeds, one more fetch is made with the fixed value
                        // 1000.
                        frameFetcher?.invoke(
                            curSlot.videoPath,
                            1000
                        )
                    } else {
                        bm
                    }
                }
            }
            
            val curPxPosition = curIndex * frameWidth
            (bitmap ?: lastBitmap)?.let { curBitmap ->
                lastBitmap = curBitmap
                if (layoutDirectionRtl) {
                    // Each bitmap is scaled into a frameWidth square at the top, mirrored from the
                    // right edge in RTL.
                    bitmapRect.set(measuredWidth - curPxPosition - frameWidth, 0, measuredWidth - curPxPosition, frameWidth)
                } else {
                    bitmapRect.set(curPxPosition, 0, curPxPosition + frameWidth, frameWidth)
                }
                canvas.drawBitmap(curBitmap, null, bitmapRect, null)
            }
            if (curIndex == curIndexEnd) {
                break
            } else {
                curIndex++
            }
        }
    }

    override  fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact width fixes the scale: pxPerMs is width divided by total duration / 1000
        // (integer division), and its setter also updates msPerPx.
        val width = if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
            val newPxPerMs = widthSize.toFloat() / (totalDuration / 1000)
            pxPerMs = newPxPerMs
            msPerPx = frameWidth / newPxPerMs
            widthSize
        } else {
            (totalDuration / 1000 * pxPerMs).toInt()
        }
        val height = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            View.MeasureSpec.getSize(heightMeasureSpec)
        } else {
            // Without an exact height, the view is one thumbnail tall.
            frameWidth
        }
        setMeasuredDimension(width, height)
    }

    fun setData(list: List<NLETrackSlot>) {
        // The return inside map exits setData itself, so one slot without a video segment leaves
        // the old data in place and skips layout.
        slots = list.map { nleTrackSlot ->
            val videoSegment = NLESegmentVideo.LJJIIZ(nleTrackSlot.LJIJJLI())
                ?: return
            VideoSegmentDataFactory.create(videoSegment, nleTrackSlot)
        }
        // End transition time is subtracted from every segment so overlapping transitions are not
        // counted twice.
        totalDuration = slots.sumOf { it.duration - it.myEndTransitionDuration }
        requestLayout()
        invalidate()
    }
    
    var frameWidth = DensityUtils6.dp(48F)

    /**
     * Declared after frameWidth so it can be derived from it; the setter keeps msPerPx equal to
     * frameWidth / pxPerMs, but changing frameWidth later updates neither.
     */
    var pxPerMs: Float = frameWidth / msPerPx
        set(value) {
            field = value
            msPerPx = frameWidth / field
        }
}
