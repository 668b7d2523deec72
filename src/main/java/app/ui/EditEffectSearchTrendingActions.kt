/*
 * Holds the callback invoked with a trending item when it is clicked.
 */
package app.ui

import com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingItem

data class EditEffectSearchTrendingActions(
    val clickTrending: (EditEffectSearchTrendingItem) -> Unit,
)
