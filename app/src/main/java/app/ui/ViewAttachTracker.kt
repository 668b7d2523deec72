package app.ui

import android.graphics.Rect
import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * Which children of a scrolling list show on screen, checked again whenever the list settles or
 * moves far enough.
 */
object ViewAttachTracker {
    /** Each checked child view, and whether it showed at its last check. */
    @JvmField
    val shown = WeakHashMap<android.view.View, Boolean>()

    @JvmStatic
    fun checkViews(list: ViewGroup) {
        val rect = Rect()
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            shown[child] = child.isShown && child.getGlobalVisibleRect(rect)
        }
    }
}
