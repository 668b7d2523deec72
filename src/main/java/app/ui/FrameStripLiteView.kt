/*
 * Draws a horizontal strip of thumbnail frames for a media item. A frame cache is handed in
 * through setFrameCache. onDraw turns a scroll offset into a frame count and clips to a rect
 * derived from that offset. It then walks frame slots left to right, looking up each bitmap by a
 * name and timestamp key and drawing the ones it judges visible. Draw limits are fixed once in
 * init from the screen width.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class FrameStripLiteView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    /**
     * 图片所属的资源文件名称，结合时间戳一起当作帧图缓存的key
     */
    val emptyString = ""
    val mediaType = "video"
    /**
     * Set from outside through setFrameCache; onDraw dereferences it with !!, so drawing a visible
     * slot before a cache is set throws NullPointerException.
     */
    private var frameCacheRef: CoverTarget? = null

    /**
     * 帧图的宽度，单位px
     */
    private val frameWidth = DensityUtils2.toPx(30.0)

    /**
     * 帧图的高度，单位px
     */
    private val frameHeight = DensityUtils2.toPx(56.0)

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
    fun getFrameCache(): CoverTarget? = this.frameCacheRef
    fun setFrameCache(cache: CoverTarget) {
        this.frameCacheRef = cache
    }

    init {
        val screenSize = Point(0, 0);
        // The limits span four screen widths centred on zero, so a 1080 px screen gives -2160 to
        // 2160.
        val screenWidth = ScreenUtils10.getScreenWidth(this.context)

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
        val scrollOffset = 0f

        //计算出第一个未完整显示的左边帧数
        val num = (scrollOffset / frameInterval).toInt()
        //计算出第一个未完整显示的左边帧数的偏移
        val offsetFrame = (scrollOffset / frameInterval) - num
        // Rounds the frame index up when a partial frame remains: an offset of 2500 gives num 2,
        // offsetFrame 0.5 and offsetNum 3, while an exact 2000 stays at 2.
        val offsetNum = if (offsetFrame > 0) num + 1 else num
        val countP = Pair(offsetNum, offsetFrame)
        // Both horizontal edges come from scrollOffset; every later drawBitmap is limited to this
        // clip until canvas.restore.
        canvasRect.set(
            scrollOffset,
            0f,
            (scrollOffset * 0f + scrollOffset).toInt().toFloat(),
            this.height.toFloat()
        )
        canvas.clipRect(canvasRect)
        val frameCount = countP.first
        // A negative count skips drawing entirely, and zero still runs the loop once for index 0.
        if (frameCount >= 0) {
            var index = 0
            var count = 0
            // 是否已经遇到过可绘制的帧，之后再遇到不可绘制的帧即可结束
            var meetL = false
            // Ends at index == frameCount, or at the first hidden slot after a visible one, since
            // meetL records that the visible run has begun.
            while (true) {
                val frameStart = frameWidth * index
                if (frameStart >= 0) {
                    count++
                }

                // While frameStart is non-negative, count equals index + 1, so drawPosition is
                // this slot's right edge; slot 2 with 30 px frames gives 90.
                val drawPosition = frameWidth * count
                // A slot is visible with one frame of margin on each side of the clip rect, and
                // only if its right edge lies within the limits set in init.
                if (frameStart + frameWidth * 2 > canvasRect.left
                    && frameStart - frameWidth < canvasRect.right
                    && drawPosition <= stopDrawPosition && startDrawPosition <= drawPosition
                ) {
                    if (StringChecks.isNotEmpty(emptyString)) {
                        // Video uses the frame at index times frameInterval, so slot 3 reads key
                        // name#3000; other media reuse the timestamp-0 frame for every slot.
                        val bitmap = if (mediaType == "video") {
                            getFrameCache()!!
                                .let {
                                    // A cache that is not ready yields null, so nothing is drawn,
                                    // yet the slot still counts as visible.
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
                            // With a null source rect the whole bitmap is scaled into a frameWidth
                            // by frameHeight box at frameStart, whatever its own size.
                            destRect.set(
                                frameStart,
                                0,
                                frameStart + frameWidth,
                                frameHeight
                            )
                            canvas.drawBitmap(bitmap, null, destRect, null)
                        }
                    }
                    meetL = true
                } else if (meetL) {
                    break
                }
                if (index == frameCount) break
                index++
            }
        }
        canvas.restore()
    }
}
