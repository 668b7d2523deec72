/*
 * Carries the tab's block list, the scene to select and whether the data came from cache.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene

data class FetchResult(
    val skylightBlocks: SkylightBlocks?,
    val selected: SeriesCenterCenterScene,
    val isFromCache: Boolean?
)
