package app.ui

import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import kotlin.jvm.internal.AFwS247S0000000_18

/**
 * 对图片区域的滑动监听
 */
class ImagePageChangeListener(view: SmartImageView) : PageSelectListener3 {
    var lastPosition = 0
    val view: View = view

    override fun reset() {

    }

    override fun onPageSelected(position: Int) {
        if (position < lastPosition) {
            EventDispatcher3.dispatch(
                view,
                ImageSwipeEvent(),
                AFwS247S0000000_18.`get$arr$`(503)
            )
        } else if (position > lastPosition) {
            EventDispatcher3.dispatch(
                view,
                ImageSwipeEvent(),
                AFwS247S0000000_18.`get$arr$`(504)
            )
        }
        lastPosition = position
    }
}
