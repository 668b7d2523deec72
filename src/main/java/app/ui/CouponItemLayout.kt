/*
 * Wraps a single CouponItemView in a FrameLayout, sized to wrap content, with an 8dp end margin
 * separating neighbouring items.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class CouponItemLayout(context: Context) : FrameLayout(context, null, 0) {
    val couponItemView = CouponItemView(0, context, null) { context }

    init {
        addView(couponItemView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply
        {
            marginEnd = 8.dp.roundPx
        })
    }
}
