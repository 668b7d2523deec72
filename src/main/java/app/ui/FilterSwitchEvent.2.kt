/*
 * Holds the previous and current filter with optional source data, plus the slide direction.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean

data class FilterSwitchEvent(
        val prev: Pair<FilterBean, FilterSourceData?>?,
        val cur: Pair<FilterBean, FilterSourceData?>?,
        val direction: SlideDirection2,
)
