package app.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import kotlin.jvm.internal.AFwS234S0000000_11

/**
 * 关注流适配器
 */
class FollowFeedAdapter(
    context: Context,
    inflater: LayoutInflater,
    eventBus: EventBus7,
    fragment: Fragment,
    touchGestureHandler: TouchGestureHandler2,
    pageParams: BaseFeedPageParams,
    cellEventHelper: CellEventHelper
) : FullFeedAdapter(context, inflater, eventBus, fragment, touchGestureHandler, pageParams, cellEventHelper) {

    override fun getPageName(): String {
        return "follow_feed"
    }

    override fun createDefaultTypeConfig(): FunctionFeedConfig {
        return FollowFeedDataSource(AFwS234S0000000_11.`get$arr$`(792))
    }
}
