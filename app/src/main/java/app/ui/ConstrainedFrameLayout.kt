/*
 * Frame layout whose measure and layout passes are handed to a swappable strategy. Each strategy
 * receives the frame and a callback that runs the default FrameLayout pass, so it can let that
 * pass run and then re-measure or re-place the first child.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ConstrainedFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    private var strategy: LayoutStrategy4 = PassThroughStrategy()

    var constraints: LayoutStrategy4
        get() = strategy
        set(value) {
            strategy = value
            // A new strategy only takes effect on the next pass, so one is requested here.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        strategy.measure(
            widthMeasureSpec,
            heightMeasureSpec,
            this,
            { widthSpec, heightSpec -> super.onMeasure(widthSpec, heightSpec) },
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        strategy.layout(
            changed,
            left,
            top,
            right,
            bottom,
            this,
            { c, l, t, r, b -> super.onLayout(c, l, t, r, b) },
        )
    }
}
