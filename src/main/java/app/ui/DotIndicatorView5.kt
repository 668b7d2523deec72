/*
 * Shows a row of page indicators. In dot style there is one oval child per page, with the current
 * page in the first colour and the rest in the second. configure must run first: it resets style,
 * count and colours, clears the children and rebuilds the dots. setCurrentPos then moves the
 * active drawable from the previous child to the new one. In the other style configure adds no
 * children, and setCurrentPos only moves a background resource between existing children.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R

class DotIndicatorView5(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    private var style = EcIndicatorStyle.DOT
    private var count = 3
    /**
     * First is the active dot colour, second the inactive one.
     */
    private var colors = Pair(Color.BLACK, 0x2B000000)
    private var items = listOf<String>()

    /**
     * This value survives configure and is reapplied after the rebuild; if it is beyond the new
     * count, getChildAt returns null and no dot is marked.
     */
    private var currentPos = 0
    private var imageDotClickListener: ((Int) -> Unit)? = null

    private var activeDrawable: Drawable? = null
    private var inactiveDrawable: Drawable? = null

    fun configure(style: EcIndicatorStyle, count: Int, colors: Pair<Int, Int>? = null, items: List<String>? = null) {
        this.style = style
        this.count = count
        if (colors != null) this.colors = colors
        // A non-null items list overrides count with its size, so count 3 with five items builds
        // five dots.
        if (items != null) {
            this.count = items.size
            this.items = items
        }

        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        // Clearing first keeps repeated configure calls from adding dots on top of old ones.
        removeAllViews()

        if (this.style == EcIndicatorStyle.DOT) {
            gravity = Gravity.CENTER

            // Each dot is 6dp with 3dp padding on every side, so it takes 12dp in the row.
            activeDrawable = ShapeDrawable(OvalShape()).apply {
                paint.color = this@DotIndicatorView5.colors.first
                intrinsicWidth = 6.dp.px
                intrinsicHeight = 6.dp.px
            }

            inactiveDrawable = ShapeDrawable(OvalShape()).apply {
                paint.color = this@DotIndicatorView5.colors.second
                intrinsicWidth = 6.dp.px
                intrinsicHeight = 6.dp.px
            }

            for (i in 0 until this.count) {
                val imageView = ImageView(context)
                // Every dot starts inactive; the call after the loop marks the current one.
                imageView.setImageDrawable(inactiveDrawable)
                imageView.setPadding(3.dp.px, 3.dp.px, 3.dp.px, 3.dp.px)
                addView(imageView)
            }
            setCurrentPos(currentPos)
        } else {
            gravity = Gravity.CENTER_VERTICAL
            doOnPreDraw { }
        }
    }

    fun setCurrentPos(position: Int) {
        // The old child is reset before the new one is set, so calling this with the same position
        // still leaves that dot active.
        val oldPos = currentPos
        currentPos = position
        if (style == EcIndicatorStyle.DOT) {
            (getChildAt(oldPos) as? ImageView)?.setImageDrawable(inactiveDrawable)
            (getChildAt(currentPos) as? ImageView)?.setImageDrawable(activeDrawable)
        } else {
            getChildAt(oldPos)?.background = null
            getChildAt(currentPos)?.setBackgroundResource(R.drawable.bl3)
        }
    }

    fun setOnImageDotClickListener(listener: ((Int) -> Unit)?) {
        imageDotClickListener = listener
    }

}
