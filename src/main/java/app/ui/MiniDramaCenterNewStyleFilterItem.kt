/*
 * Pairs a filter name with an optional list of filter options.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.model.MiniDramaCenterFilterOption

data class MiniDramaCenterNewStyleFilterItem(
    val filterName: String,
    val filter: List<MiniDramaCenterFilterOption>?,
)
