package app.ui

import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse

/**
 * The timestamp is taken when the request starts, in ms, so cache age counts from the start, not
 * from completion.
 */
internal data class RequestEntry(
    val deferred: ValueErrorCollector<BaseListResponse<SectionItem, FeedExtra>>,
    val timestamp: Long,
    val scene: FetchScene,
)
