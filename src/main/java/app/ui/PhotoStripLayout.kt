/*
 * Lays out three equally weighted image views in a horizontal row and makes them square. Each view
 * starts with a fixed height, and onMeasure resets the heights to the width the weights produced.
 * The click and load-complete callbacks are only stored here through their setters.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

class PhotoStripLayout

constructor (
    context: Context, attr: AttributeSet?) : LinearLayout(context, attr, 0) {
    @JvmField
    var onItemClickListener: Function1<Aweme, Unit>? = null
    @JvmField
    var allLoadCompleteListener: Function0<Unit>? = null
    @JvmField
    val viewLoadStates: MutableMap<View, Boolean> = LinkedHashMap()

    init {
        repeat(3) {
            val imageView = SmartImageView(context)
            val backgroundBuilder = GradientDrawableBuilder()
            backgroundBuilder.colorAttr = R.attr.bu
            imageView.background = backgroundBuilder.build(context)
            val layoutParams = LinearLayout.LayoutParams(0, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(112)))
            layoutParams.weight = 1.0f
            this.addView(imageView, layoutParams)
        }
    }

    fun setOnItemClickListener(listener: Function1<Aweme, Unit>) {
        onItemClickListener = listener
    }

    fun setAllLoadCompleteListener(listener: Function0<Unit>) {
        allLoadCompleteListener = listener
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val firstChild: View = this.getChildAt(0) ?: return
        val childWidth = firstChild.measuredWidth
        // Returning once the first child is already square keeps the second measure pass from
        // repeating on later layouts.
        if (childWidth == firstChild.layoutParams.height) {
            return
        }

        // make every child square, using the measured width as height
        for (child in ChildViewIterable(this)) {
            val layoutParams = child.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = childWidth
            ViewUtils5.applyLayoutParams(child, layoutParams)
        }

        // Measuring again is needed because the new heights only take effect on the next measure
        // pass. Example: a 360 px wide strip with no padding gives 120 px children, which then
        // become 120 px tall.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
