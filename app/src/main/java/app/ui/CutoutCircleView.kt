/*
 * Erases a ring from whatever lies beneath it. It does this by drawing a stroked circle with
 * DST_OUT, sized in onSizeChanged to fit the view's width.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class CutoutCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs, 0) {

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(3).toFloat()
        isAntiAlias = true
    }

    private val modeDstOut by lazy {
        PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    /**
     * DST_OUT removes destination pixels wherever the stroke lands, so the ring turns transparent
     * instead of painted. Only the paint's alpha affects the result, not its color.
     */
    override fun onDraw(canvas: Canvas) {
        // 创建一个打孔效果
        paint.xfermode = modeDstOut

        // 绘制镂空的圆形
        canvas.drawCircle(centerX, centerY, radius, paint)

        // 重置Xfermode以免影响后续绘制
        paint.xfermode = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 初始化控件尺寸和镂空圆形的中心及半径
        centerX = w / 2f
        centerY = w / 2f
        // The radius is pulled in by half the stroke so the ring's outer edge meets the left and
        // right edges. For example, width 100 with a 6 px stroke gives center 50 and radius 47.
        radius = centerX - paint.strokeWidth / 2
    }
}
