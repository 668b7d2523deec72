/*
 * Wraps a player with its view so a selector can compare candidates by their on-screen bounds and
 * area.
 */
package app.ui

import android.graphics.Rect
import android.view.View

class PlayTarget(
    val player: VideoPlayable,
    val view: View
): ViewObserver() {

    override fun onRelease() {
    }

    override fun computeArea(): Int {
        return area.value
    }

    override fun boundsOnScreen(): Rect {
        view.getLocationOnScreen(locationBuffer.value)
        rect.value.set(
            locationBuffer.value[0], locationBuffer.value[1],
            locationBuffer.value[0] + view.width, locationBuffer.value[1] + view.height
        )
        return rect.value
    }

    private val rect = lazy {
        Rect()
    }

    private val locationBuffer = lazy {
        IntArray(2)
    }

    /**
     * Computed once on first use and then cached, so later moves or resizes of the view leave it
     * unchanged; boundsOnScreen refills and returns one shared Rect.
     */
    private val area = lazy {
        val visibleBounds = boundsOnScreen()
        (visibleBounds.right - visibleBounds.left) * (visibleBounds.bottom - visibleBounds.top)
    }
}
