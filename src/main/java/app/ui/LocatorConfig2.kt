/*
 * Settings that tell the chat list how to position a message: a locate style, a dp offset, a view
 * height, scroll flags and two callbacks for a scroll check and an offset calculation, which by
 * default answer false and 0.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

data class LocatorConfig2(
    var locatorStyle: LocateType = LocateType.NORMAL,
    val scrollCheck: (LinearLayoutManager, Context, Int) -> Boolean = { _, _, _ -> false },
    val offsetCalc: (ChatListAdapter, RecyclerView, Int) -> Int = { _, _, _ -> 0 },
    val xDp: Double = 0.0,
    val viewHeight: Int = 0,
    var needDelayScroll: Boolean = true,
    var needScrollToEnd: Boolean = false
) {
    // Leaves out both callbacks and needScrollToEnd.
    override fun toString(): String {
        return buildString {
            append("LocatorConfig(")
            append("locatorStyle=").append(locatorStyle).append(" ")
            append("xDp=").append(xDp).append(" ")
            append("viewHeight=").append(viewHeight).append(" ")
            append("needDelayScroll=").append(needDelayScroll)
            append(")")
        }
    }
}
