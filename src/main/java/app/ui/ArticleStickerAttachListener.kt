/*
 * Computes the ratio of a parent view's width to the screen width once a view joins a window, and
 * passes that ratio to resizeCallback. It removes itself from anchorView on attach, so on that
 * view it fires only once.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS94S0201000_3

class ArticleStickerAttachListener(
    val anchorView: View,
    val hostView: View,
    val resizeCallback: Function1<Float, Unit>
) : View.OnAttachStateChangeListener {

    /**
     * Example: a parent 540px wide on a 1080px screen gives 0.5. A non-positive screen width skips
     * the callback, which also avoids dividing by zero. A parent still at width 0 is instead
     * handed to AccessibilityHelper.whenLaidOut, together with the screen width and the callback.
     */
    override fun onViewAttachedToWindow(v: View) {
        anchorView.removeOnAttachStateChangeListener(this)
        val parent = v.parent
        if (parent is View) {
            val width = ScreenUtils.getScreenWidth(hostView.context)
            if (width > 0) {
                val parentWidth = parent.width
                if (parentWidth > 0) {
                    resizeCallback.invoke(parentWidth.toFloat() / width.toFloat())
                } else {
                    AccessibilityHelper.whenLaidOut(parent, AwS94S0201000_3(width, parent, resizeCallback, 1))
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Do nothing
    }
}
