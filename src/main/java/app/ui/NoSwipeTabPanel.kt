/*
 * A BaseTabView that takes no touch input. It never intercepts events, does not handle them, and
 * says it cannot scroll sideways in either direction, so gestures pass to other views. Its context
 * is cast to XTabPanelAbility on first use, giving null when the context is not one.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.XTabPanelAbility

class NoSwipeTabPanel
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseTabView(context, attrs) {

    @JvmField
    val xTabPanelAbilityLazy = lazy(LazyThreadSafetyMode.NONE) {
        this.context as? XTabPanelAbility
    }

    private val xTabPanelAbility: XTabPanelAbility?
        get() = xTabPanelAbilityLazy.value

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false for ACTION_DOWN means the rest of that gesture is not delivered to this
        // view.
        return false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }
}
