/*
 * Waits 100 ms through DelayHelper, then smooth-scrolls recyclerView's layout manager, all inside
 * one trace section.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

suspend inline fun runTabSelectedScroll(
    flag: BooleanHolder,
    recyclerView: RecyclerView,
    tabs: TemplateTabsContainer,
    position: Int
) {
    TraceLog.beginSection("TemplateTabsContainer@15d.onTabSelectedLinkRecyclerViewListener$2$1\$onTabSelected$2")
    DelayHelper.delay(100L)
    // When true, the scroll targets tabs.selectThemeIndex and passes the rounded pixel size of 8
    // dp. When false, it targets position plus positionOffset, e.g. 3 plus 1 gives 4. A null
    // layoutManager skips scrolling.
    if (flag.element) {
        recyclerView.layoutManager?.startSmoothScroll(
            CenteringSmoothScroller(
                recyclerView.context,
                RoundingUtils.roundToInt(DimenUtils.dpToPx(8))
            ).apply {
                targetPosition = tabs.selectThemeIndex
            }
        )
    } else {
        recyclerView.layoutManager?.startSmoothScroll(
            AccessibilityFocusScroller(recyclerView.context).apply {
                targetPosition = position + tabs.positionOffset
            }
        )
    }
    TraceLog.endSection("TemplateTabsContainer@15d.onTabSelectedLinkRecyclerViewListener$2$1\$onTabSelected$2")
}
