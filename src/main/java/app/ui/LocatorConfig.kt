/*
 * Pairs a locator style with two swappable functions, defaulting to scrollToCard and
 * suggestLayoutFlow, for scrolling to a message and computing footer height.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

data class LocatorConfig(
        var locatorStyle: ScrollMode5 = ScrollMode5.NORMAL,
        val scrollToMessage: (LinearLayoutManager, Context, Int) -> Boolean = ::scrollToCard,
        val adjustableFooterHeight: (LayoutFlowState, RecyclerView, Int) -> Int = ::suggestLayoutFlow
)
