/*
 * Applies a freshly loaded topics response to the explore pager's existing tabs and then starts a
 * background data load. Bubble visibility is recomputed from scratch: visibleTopicIds is emptied
 * first, so a null response or a null item list leaves no topic marked visible. The follow-up
 * launch on the IO dispatcher happens in every case.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicsResponse

class ExploreTopicResponseHandler(val component: ExploreViewPagerComponent) : TopicsResponseCallback {

    override fun onTopicsLoaded(response: ExploreCustomTopicsResponse?) {
        if (LogHelper.isDebugLogEnabled) {
            AsyncLogger.log(3, "explore_vp_component",
                    "onTopicDataResponseCompleted remoteResponse: $response")
        }
        component.visibleTopicIds.clear()

        if (response != null) {
            val customTopics = response.items
            if (customTopics != null) {
                for (item in customTopics) {
                    // Only the first topic and the first tab whose id matches are updated; an item
                    // with no matching tab is still added to visibleTopicIds when its bubble
                    // applies.
                    val canDisplayTopicBubble =
                            component.canExposeTopic(item.topicId) && item.hasRedPoint == true
                    component.allTopics
                            .find { it.topicId == item.topicId }
                            ?.also {
                                it.hasRedPoint = canDisplayTopicBubble
                                it.customRelatedItemsUpdatedCount = item.customRelatedItemsUpdatedCount
                            }
                    component.tabProtocols
                            .find { it.tabId == item.topicId }
                            ?.also {
                                it.setSelected(canDisplayTopicBubble)
                                it.onTabShown()
                            }
                    if (canDisplayTopicBubble) {
                        component.visibleTopicIds.add(item.topicId)
                    }
                }
            }
        }
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(IoDispatcher),
                null, null,
                ExploreTopicDataContinuation(component, null),
                3)
    }
}
