package app.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import kotlin.jvm.internal.AFwS234S0000000_11

class AnalyticsDetailAdapterHolder(context: Context, inflater: LayoutInflater, eventBus: EventBus7, fragment: Fragment, gestureHandler: TouchGestureHandler2, params: BaseFeedPageParams, cellEventHelper: CellEventHelper) : FullFeedAdapter(context, inflater, eventBus, fragment, gestureHandler, params, cellEventHelper) {
    override val pageName: String get() = "analytics_detail_adapter_vh"
    override fun createDefaultTypeConfig(): FunctionFeedConfig = FunctionFeedConfig(AFwS234S0000000_11.`get$arr$`(62))
}
