/*
 * Renders the thumbnail strip of one media item, without any labels. A FrameCacheA supplied
 * through setFrameCache holds bitmaps keyed by name and timestamp. Each onDraw derives a frame
 * count from the scroll offset and clips the canvas. It then visits slots from index 0, draws
 * cached bitmaps for visible slots, and logs each drawn frame plus a per-pass total. Horizontal
 * draw limits are computed once in init from the display's real width.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager

/**
 * Description: 帧图的绘制逻辑，不包括标签绘制
 */
class FrameStripView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    /**
     * 图片所属的资源文件名称，结合时间戳一起当作帧图缓存的key
     */
    val emptyString = ""
    val mediaType = "video"
    /**
     * onDraw reads it through getFrameCache()!!, so a visible slot reached before setFrameCache
     * throws NullPointerException.
     */
    private var frameCacheRef: FrameCacheA? = null

    /**
     * 帧图的宽度，单位px
     */
    private val frameWidth = ScreenDimenUtils.dp2px(30.0f)

    /**
     * 帧图的高度，单位px
     */
    private val frameHeight = ScreenDimenUtils.dp2px(56.0f)

    /**
     * 帧图间隔，单位毫秒
     */
    private val frameInterval: Int = 1000

    /**
     * 绘制帧图的起始位置，单位px 往前扩出两倍屏幕宽度
     */
    private val startDrawPosition: Int

    /**
     * 绘制帧图的结束位置，单位px 往后扩出两倍屏幕宽度
     */
    private val stopDrawPosition: Int
    private val destRect = Rect()
    private val canvasRect = RectF()
    fun getFrameCache(): FrameCacheA? = this.frameCacheRef
    fun setFrameCache(cache: FrameCacheA) {
        this.frameCacheRef = cache
    }

    init {
        val screenSize = Point(0, 0);
        // The window service is cast to WindowManager; its display writes its real size into
        // screenSize, and x becomes the width for the limits.
        val display = ContextHooks.getSystemService(this.context, "window") as WindowManager;
        ApiCallHooks.getDefaultDisplay(display, EncodedString("dzBzEgAjS8/YVFkiQFyNY/5Ypn5c8zr9ebrqAOEaWNXw1jlXnzh4", null)).getRealSize(screenSize);
        // A 1080 px wide display yields start -2160 and stop 2160.
        val screenWidth = screenSize.x

        /**
         * 绘制帧图的起始位置，单位px
         */
        this.startDrawPosition = -screenWidth * 2

        /**
         * 绘制帧图的结束位置，单位px
         */
        this.stopDrawPosition = screenWidth * 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Counts only bitmaps actually drawn in this pass; it is reported after restore.
        var drawNum = 0
        val scrollOffset = 0f

        //计算出第一个未完整显示的左边帧数
        val num = (scrollOffset / frameInterval).toInt()
        //计算出第一个未完整显示的左边帧数的偏移
        val offsetFrame = (scrollOffset / frameInterval) - num
        // Rounds up on any fractional remainder, so an offset of 1200 gives num 1, offsetFrame 0.2
        // and offsetNum 2.
        val offsetNum = if (offsetFrame > 0) num + 1 else num
        val countP = Pair(offsetNum, offsetFrame)
        // The clip's left and right edges both derive from scrollOffset, and the rect is reused
        // for the visibility test below.
        canvasRect.set(
            scrollOffset,
            0f,
            (scrollOffset * 0f + scrollOffset).toInt().toFloat(),
            this.height.toFloat()
        )
        canvas.clipRect(canvasRect)
        CutLogger.log("ItemFrameView", " this count is ${countP.first}")
        val frameCount = countP.first
        // A negative frame count draws nothing; zero visits only slot 0.
        if (frameCount >= 0) {
            var index = 0
            var count = 0
            // 是否已经遇到过可绘制的帧，之后再遇到不可绘制的帧即可结束
            var meetL = false
            // meetL lets the walk stop at the first slot that falls outside once drawing has
            // begun, instead of running on to frameCount.
            while (true) {
                val frameStart = frameWidth * index
                if (frameStart >= 0) {
                    count++
                }

                // For non-negative frameStart, count is index + 1, so drawPosition marks the
                // slot's right edge, e.g. 60 for slot 1 with 30 px frames.
                val drawPosition = frameWidth * count
                // Keeps slots that overlap the clip with one frame of slack on either side and
                // whose right edge stays within the start and stop limits.
                if (frameStart + frameWidth * 2 > canvasRect.left
                    && frameStart - frameWidth < canvasRect.right
                    && drawPosition <= stopDrawPosition && startDrawPosition <= drawPosition
                ) {
                    // Only a non-blank name triggers the lookup; otherwise the slot draws nothing
                    // but still sets meetL.
                    if (!emptyString.isBlank()) {
                        // Video slots read key name#(index × 1000), so slot 2 reads name#2000; any
                        // other media type shows the timestamp-0 frame in every slot.
                        val bitmap = if (mediaType == "video") {
                            getFrameCache()!!
                                .let {
                                    // Until the cache reports ready, every lookup gives null and
                                    // no bitmap is drawn.
                                    if (!it.isReady) null
                                    else it.frames["$emptyString#${(frameInterval * index * 1.0f).toInt()}"]
                                }
                        } else {
                            getFrameCache()!!
                                .let {
                                    if (!it.isReady) null
                                    else it.frames["$emptyString#${0}"]
                                }
                        }
                        if (bitmap != null) {
                            // Scales the entire bitmap into a fixed frameWidth by frameHeight box
                            // starting at frameStart.
                            destRect.set(
                                frameStart,
                                0,
                                frameStart + frameWidth,
                                frameHeight
                            )
                            canvas.drawBitmap(bitmap, null, destRect, null)
                            drawNum++
                            CutLogger.log(
                                "ItemFrameView",
                                " draw bitmap that frameStart is $frameStart canvasRect left ${canvasRect.left} canvasRect Right ${canvasRect.right} start draw position $startDrawPosition stop draw position $stopDrawPosition target start $drawPosition"
                            )
                        }
                    }
                    meetL = true
                } else if (meetL) {
                    break
                }
                // Stops after the slot whose index equals frameCount, so at most frameCount + 1
                // slots are visited.
                if (index == frameCount) break
                index++
            }
        }
        canvas.restore()
        // Logged after restore, giving the number of bitmaps this pass drew.
        CutLogger.log("ItemFrameView", " draw bitmap count $drawNum")
    }
}
