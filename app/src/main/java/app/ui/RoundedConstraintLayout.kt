/*
 * Clips a ConstraintLayout and everything it draws to a rounded rectangle with a radius of
 * dpToPx(4) pixels on all four corners. onSizeChanged builds or rebuilds the clip path to the
 * current bounds, and dispatchDraw applies it before the children draw. Until the first sizing the
 * path is null, so drawing is left unclipped.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.pumbaa.utility.method_id.MethodIDManager

class RoundedConstraintLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    // 左上、右上、右下、左下的圆角半径（单位：px）
    private val radiusArrayHolder = lazy {
        // Eight values, an x and a y radius per corner, in the order addRoundRect reads them. The
        // array is built once, on first access through radiusArray.
        floatArrayOf(
            dpToPx(4).toFloat(),
            dpToPx(4).toFloat(),
            dpToPx(4).toFloat(),
            dpToPx(4).toFloat(),
            dpToPx(4).toFloat(),
            dpToPx(4).toFloat(),
            dpToPx(4).toFloat(),
            dpToPx(4).toFloat()
        )
    }
    private val radiusArray by radiusArrayHolder

    // 裁剪路径，为空时不裁剪
    private var clipPath: Path? = null

    override fun dispatchDraw(canvas: Canvas) {
        val __m_methodID = MethodIDManager.LJI(202319)

        clipPath?.let { canvas.clipPath(it) }

        super.dispatchDraw(canvas)
        if (__m_methodID) MethodIDManager.LJ()
    }



    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path is created on first sizing and rebuilt to the new size.
        (clipPath ?: Path().also { clipPath = it }).run {
            reset()
            addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), radiusArray, Path.Direction.CW)
            close()
        }
    }
}
