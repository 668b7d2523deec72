/*
 * Draws the inherited avatar image inside a fixed 42dp circle with a larger circle cut out of one
 * side, then strokes the outline. onSizeChanged subtracts the cut-out circle from the avatar
 * circle as Regions and caches the boundary in clipPath; onDraw only replays that path. The view's
 * own w and h are not used. The cut-out sits on the right in RTL layouts and on the left
 * otherwise.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.util.AttributeSet
import androidx.core.graphics.withSave
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.tiktok.lite.R

class CircleCutoutLayout3 @JvmOverloads constructor(
    context: Context,

    attrs: AttributeSet,
    defStyle: Int = R.attr.wr
): AvatarImageView6(context, attrs, defStyle) {


    private val gap = dpToPx(16)

    /** 非 RTL 时凹陷圆圆心的水平偏移 */
    private var offset = 0f

    /** 凹陷圆比头像圆多出的半径 */
    private fun getInnerSize() = dpToPx(4)

    /**
     * 是否绘制描边
     */
    private val drawBorder: Boolean = true


    private val outerPath = Path()
    private val innerPath = Path()

    // 布局时缓存并做差的 Region
    private val outerRegion = Region()
    private val ringRegion = Region()   // 最终的裁剪区域

    private val clipBounds = Region()

    // 预先创建 Paint 以避免每次分配
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private var clipPath = Path()
    /**
     * Read once, on first use, so a later change of layout direction does not move the cut-out.
     */
    private val isRtl by lazy {
        context.isRTL()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }
    override fun onDraw(canvas: Canvas) {
        try {
            // withSave restores the canvas afterwards, so the clip does not carry into later
            // drawing; a RuntimeException goes to the checker and is then rethrown.
            canvas.withSave {
                // 进行剪切
                clipPath(clipPath)
                // 绘制图片
                super.onDraw(canvas)
                //  使用Paint画出边框
                if (drawBorder) {
                    // The clip is still active here, so only the half of the stroke inside the
                    // shape shows.
                    drawPath(clipPath, borderPaint)
                }

            }

        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }



    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        offset = dpToPx(5)
        // 固定边长 42dp（像素取整）
        val sizeVal = dpToPx(42).toPixelSize()

        // 重置 Path
        outerPath.reset()
        innerPath.reset()

        // 重置之前缓存的 Region
        outerRegion.setEmpty()
        ringRegion.setEmpty()
        clipBounds.setEmpty()

        // Example with sizeVal 42, gap 16, inner size 4 and offset 5, all in pixels: center is 21
        // and the cut-out radius is 25. In RTL the cut-out centre x is 47, covering x 22 to 72 on
        // the right; otherwise it is -5, covering x -30 to 20 on the left.
        val center = sizeVal * 0.5f
        // 凹陷圆半径
        val circleRadius = center + getInnerSize()

        // RTL 时凹陷圆位于右侧，否则位于左侧
        val circleCenter = 3*center - gap

        if (isRtl) {
            outerPath.addCircle(circleCenter, center, circleRadius, Path.Direction.CW)

        } else {
            outerPath.addCircle(-offset, center, circleRadius, Path.Direction.CW)
        }


        // 添加头像圆（用于做差）
        innerPath.addCircle(center, center, center, Path.Direction.CW)
        // 区域裁剪范围
        clipBounds.set(0, 0, sizeVal, sizeVal)
        // 计算并缓存凹陷圆 Region 与头像圆 Region
        outerRegion.setPath(outerPath, clipBounds)
        ringRegion.setPath(innerPath, clipBounds)
        // 裁剪区域 = inner - outer
        ringRegion.op(outerRegion, Region.Op.DIFFERENCE)
        // 缓存边界 Path，供 onDraw 裁剪和描边
         clipPath = ringRegion.boundaryPath
    }
}
