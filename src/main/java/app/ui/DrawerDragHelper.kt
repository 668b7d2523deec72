/*
 * Finds views under a touch point inside a drawer and supplies the tests a drag needs: whether
 * movement passes the touch slop and whether a horizontal delta points towards the end side.
 * findViewUnder gathers every view hit at the point through collectViewsUnder, then climbs from
 * each hit to match an id.
 */
package app.ui

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.ss.android.ugc.aweme.tablet.impl.business.split.split.DrawerLayout

class DrawerDragHelper(val drawer: DrawerLayout, val dragHelper: SwipeDragHost) {

    var initialX = 0f
    var initialY = 0f

    var isDragging = false
    var activePointerId = 0
    var isIntercepted = false

    var state = 1

    /**
     * Initialized lazily without synchronization, so concurrent first reads could compute it
     * twice.
     */
    val minFlingVelocity by lazy(LazyThreadSafetyMode.NONE) {
        ViewConfiguration.get(drawer.getContext()).scaledMinimumFlingVelocity.toFloat()
    }

    val maxFlingVelocity by lazy(LazyThreadSafetyMode.NONE) {
        ViewConfiguration.get(drawer.getContext()).scaledMaximumFlingVelocity.toFloat()
    }

    val touchSlop: Int = ViewConfiguration.get(drawer.getContext()).scaledTouchSlop

    init {
        drawer.setScrimColor(0)
        drawer.setDrawerLockMode(1, Gravity.START)
    }

    /**
     * Returns the view with [id] that lies under the touch point, or one of its ancestors below the drawer.
     */
    fun findViewUnder(ev: MotionEvent, id: Int): View? {
        // An id of 0 never matches.
        if (id == 0) return null

        val x = ev.x.toInt()
        val y = ev.y.toInt()

        val list = ArrayList<View>()
        collectViewsUnder(this.drawer, x, y, list)

        // The drawer is the first hit and is skipped at once; from each deeper hit the walk climbs
        // to the nearest self-or-ancestor with the id, stopping at the drawer or at a non-View
        // parent.
        for (candidate in list) {
            var view: View? = candidate
            while (view != null && view != this.drawer) {
                if (view.id == id) return view

                val parent = view.parent
                if (parent !is View) break
                view = parent
            }

        }
        return null
    }

    /**
     * Zero is never towards the end; in RTL the sign flips, so -3 gives true and 3 gives false.
     */
    fun isTowardsEnd(f: Float): Boolean {
        if (drawer.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            return if (f < 0.0f) true else false
        } else {
            return if (f > 0.0f) true else false
        }
    }


    companion object {

        @JvmStatic
        fun isBeyondTouchSlop(helper: DrawerDragHelper, x: Float, y: Float): Boolean {
            // Squared lengths avoid a square root; the test is strict, so with slop 8 a move of
            // (6, 6) gives 72 > 64 and counts.
            return x * x + y * y > helper.touchSlop * helper.touchSlop
        }

        /**
         * Adds [view] and every visible descendant under the point ([x], [y]) to [list], topmost child first.
         */
        @JvmStatic
        fun collectViewsUnder(view: View, x: Int, y: Int, list: MutableList<View>) {
            if (x < 0 || y < 0) return
            if (x >= view.width || y >= view.height) return

            list.add(view)
            if (view !is ViewGroup) return

            val viewGroup = view as ViewGroup

            val scrollX = viewGroup.scrollX
            val scrollY = viewGroup.scrollY
            val childCount = viewGroup.childCount
            // Going from the last child puts the topmost-drawn child first; bounds subtract the
            // parent's scroll, and the point is passed on in the child's own coordinates.
            for (i in childCount - 1 downTo 0) {
                val child = viewGroup.getChildAt(i)
                if (child.visibility != View.VISIBLE) continue

                val childLeft = child.left - scrollX
                val childTop = child.top - scrollY
                val childRight = child.right - scrollX
                val childBottom = child.bottom - scrollY
                if (x >= childLeft && x < childRight &&
                        y >= childTop && y < childBottom) {
                    collectViewsUnder(child, x - childLeft, y - childTop, list)
                }
            }
        }
    }

}
