/*
 * Caches a VisualSearchInfoStruct together with a TakoBubbleInfo; only the bubble info may be
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.search.TakoBubbleInfo
import com.ss.android.ugc.aweme.feed.model.search.VisualSearchInfoStruct

data class AwemeTagInfoCacheData(
    val visualSearchInfo: VisualSearchInfoStruct,
    val takoBubbleInfo: TakoBubbleInfo?
)
