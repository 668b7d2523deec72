/*
 * Keeps itself a fixed square, 24 dp when the RTL flag is on and 30 dp otherwise, and on attach
 * sets its start and end margins from the same flag.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MarginFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Read once per instance, so size and margins follow the flag's value at construction.
     */
    private val isRtl = AwemeRtlConfig.isEnabled

    private val sizePx = when {
        isRtl -> 24
        else -> 30
    }.dp.px

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (layoutParams as MarginLayoutParams).apply {
            marginStart = if (isRtl) 0 else 12.dp.px

            val endDp = when {
                isRtl -> 8
                else -> 12
            }

            marginEnd = endDp.dp.px
            ViewUtils5.setLayoutParams(this@MarginFrameLayout, this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Parent specs are ignored, so both dimensions are always exactly sizePx.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(sizePx, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(sizePx, MeasureSpec.EXACTLY)
        )
    }

}
