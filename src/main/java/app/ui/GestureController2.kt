/*
 * Implements FilterPanelOption by storing the group passed to init and answering gesture, width
 * and slop queries through two lazily created values and the platform ViewConfiguration.
 */
package app.ui

import android.content.Context
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.bytedance.createx.editor.gesture.GestureInteractItem
import kotlin.jvm.internal.AwS542S0100000_15

class GestureController2(val context: Context) : FilterPanelOption {

    var rootView: ViewGroup? = null

    val viewLazy = LazyFactory2.lazy(AwS542S0100000_15(this, 1))

    val gestureHelperLazy = LazyFactory2.lazy(AwS542S0100000_15(this, 2))

    override fun init(group: ViewGroup?) {
        rootView = group
    }

    /**
     * The helper is created on first call; the listener is wrapped in a GestureInteractItem with 0
     * as its first argument.
     */
    override fun dispatchGesture(listener: GestureInteractListener) {
        gestureHelperLazy.value.startGesture(GestureInteractItem(
            0,
            listener
        ))
    }


    override fun getViewWidth(): Int {
        return viewLazy.value.width
    }

    /**
     * Uses the density-scaled paging slop rather than the ordinary touch slop.
     */
    override fun getTouchSlop(): Int {
        return ViewConfiguration.get(context).scaledPagingTouchSlop
    }
}
