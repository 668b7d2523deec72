/*
 * Contract for scrolling a target list position into line with an anchor, and for flashing an
 * anchor's background.
 */
package app.ui

import android.view.View

interface ItemAligner {
    fun align(
        anchor: View?,
        target: PowerList,
        targetPosition: Int,
        viewAtPosition: View?,
        stickyWidth: Int?,
        margins: Pair<Int, Int>,
        callback: () -> Unit
    )

    fun animateBackground(anchor: View)
}
