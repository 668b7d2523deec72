/*
 * A PowerList subclass that turns off overscroll and attaches a RecyclerScrollAttachListener at
 * construction, then overrides the nested-scroll and fling entry points. Each override builds a
 * helper object from its arguments or from the parent's result and discards it. Otherwise it
 * passes the call and the return value through unchanged, so scrolling behaviour is the parent's.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import kotlin.jvm.internal.AwS21S0002000_25
import kotlin.jvm.internal.AwS2S0000002_25
import kotlin.jvm.internal.AwS60S0001000_25
import kotlin.jvm.internal.AwS61S0010000_25

public class NestedScrollView : PowerList {

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr,
    ) {
        // OVER_SCROLL_NEVER suppresses the overscroll effect at the list edges.
        setOverScrollMode(OVER_SCROLL_NEVER)
        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    override fun stopNestedScroll() {
        super.stopNestedScroll()
    }

    public override fun startNestedScroll(axes: Int): Boolean {
        AwS60S0001000_25(axes, 6)
        return super.startNestedScroll(axes)
    }

    public override fun stopNestedScroll(type: Int) {
        AwS60S0001000_25(type, 7)
        super.stopNestedScroll(type)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        AwS2S0000002_25(velocityX, velocityY, 2)
        // The parent's result is returned as is; the helper built in also does not change it.
        return super.dispatchNestedPreFling(velocityX, velocityY).also {
            AwS61S0010000_25(it, 6)
        }
    }

    public override fun fling(velocityX: Int, velocityY: Int): Boolean {
        AwS21S0002000_25(velocityX, velocityY, 1)
        return super.fling(velocityX, velocityY).also {
            AwS61S0010000_25(it, 7)
        }
    }

    public override fun startNestedScroll(axes: Int, type: Int): Boolean {
        AwS21S0002000_25(axes, type, 2)
        return super.startNestedScroll(axes, type)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        // Built from the three arguments and discarded; only the super call affects behaviour.
        NestedFlingParams(velocityX, velocityY, consumed)
        return super.dispatchNestedFling(velocityX, velocityY, consumed).also {
            AwS61S0010000_25(it, 5)
        }
    }
}
