package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.getIdentifier
import kotlin.jvm.internal.AFwS234S0000000_11

class DetailFeedAdapter(
    context: Context,
    layoutInflater: LayoutInflater,
    eventBus: EventBus7,
    fragment: Fragment,
    touchGestureHandler: TouchGestureHandler2,
    pageParams: BaseFeedPageParams,
    pageRenderResolver: CellEventHelper
) : AbstractFeedAdapter(context, layoutInflater, eventBus, fragment, touchGestureHandler, pageParams, pageRenderResolver) {

    override fun createDefaultTypeConfig(): FeedItemSpec =
        FunctionFeedConfig(AFwS234S0000000_11.`get$arr$`(61))

    override fun getItemPosition(obj: Any?): Int {
        val feedParams = pageParams.param
        if (SearchServiceDelegate.tracker.isSearchEvent(pageParams.eventType) && feedParams.navArgModel?.searchInitPosition != null) {
            if (obj is View) {
                val viewHolder = AbstractFeedAdapter.getViewHolder(obj)
                viewHolder?.resolveAweme()?.let { targetAweme ->
                    val targetExtra = getIdentifier(targetAweme)
                    val targetTabForShoot = targetExtra?.get("tabIndex")
                    val count = count
                    for (i in 0 until count) {
                        val item = ListProtector.get(awemeList, i)
                        if (StringCompat.areEqual(item.aid, targetAweme.aid)) {
                            val itemExtra = getIdentifier(item)
                            if (itemExtra?.get("tabIndex") != targetTabForShoot) continue
                            if (viewHolder.aweme !== item || viewHolder.aweme?.equals(item) != true) {
                                viewHolder.updateAweme(i, item)
                            }
                            return i
                        }
                    }
                }
            }
            return super.getItemPosition(obj)
        }
        return super.getItemPosition(obj)
    }

    override fun getPageName(): String = "detail_feed"
}
