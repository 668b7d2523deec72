/*
 * Rebuilds the explore pager's topic tabs from a cached topic list, then replays a topic click
 * that arrived before the cache was ready. invokeSuspend does the work on the captured component's
 * shared state. invoke and create follow the two-argument suspend-lambda protocol: they build a
 * fresh instance bound to the same list and component, then run it.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse
import com.ss.android.ugc.aweme.explore.topic.protocol.ExploreTopicGeneralFeedProtocol
import com.ss.android.ugc.aweme.explore.topic.protocol.ExploreTopicMainFeedProtocol
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Suspend block run by ExploreViewPagerComponent once cached topics are available.
 */
class CacheAvailableContinuation(
    val cacheList: CopyOnWriteArrayList<ExploreCustomTopicResponse>,
    val component: ExploreViewPagerComponent,
    completion: CoroutineContinuation<Any?>?,
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("ExploreViewPagerComponent@6933.onCacheAvailable$1")
        // Rebuild topics and tab protocols from the cached list
        if (cacheList.isNotEmpty() && component.allTopics != cacheList) {
            // allTopics and tabProtocols are refilled in step so a topic's index matches its tab,
            // and the main feed takes index 0 with topic id 0L.
            component.allTopics.clear()
            component.tabProtocols.clear()
            val mainTabProtocol = ExploreTopicMainFeedProtocol()
            component.allTopics.add(
                ExploreCustomTopicResponse(
                    mainTabProtocol.getTabName(AppContextHolder20.getApplicationContext()),
                    0L,
                    false,
                    null,
                ),
            )
            component.tabProtocols.add(mainTabProtocol)
            component.visibleTopicIds.clear()

            for (topic in cacheList) {
                // Entries lacking an id or a name are left out of both lists, so they shift no
                // indices.
                val topicId = topic.topicId ?: continue
                val topicName = topic.topicName ?: continue
                // A bubble needs both exposure permission from the component and hasRedPoint
                // explicitly true; a null hasRedPoint counts as false.
                val needCanDisplayTopicBubble =
                    component.canExposeTopic(topicId) && topic.hasRedPoint == true
                val customRelatedItemsUpdatedCount =
                    topic.customRelatedItemsUpdatedCount
                component.allTopics.add(
                    ExploreCustomTopicResponse(
                        topicName,
                        topicId,
                        needCanDisplayTopicBubble,
                        customRelatedItemsUpdatedCount,
                    ),
                )
                component.tabProtocols.add(
                    ExploreTopicGeneralFeedProtocol(
                        topicId,
                        topicName,
                        needCanDisplayTopicBubble,
                    ),
                )
                if (!needCanDisplayTopicBubble) continue
                component.visibleTopicIds.add(topicId)
            }

            // Keeps the previously selected topic selected at its new index, falling back to 0,
            // the main tab; for duplicate ids associate keeps the last index.
            val tagToIndex =
                component.allTopics.withIndex().associate { it.value.topicId to it.index }
            component.refreshTabs(
                false,
                false,
                tagToIndex[component.selectedTopicId] ?: 0,
            )
        }

        // Set whether or not the tabs were rebuilt.
        component.needsRefresh = true
        // Handle deferred topicId entry (cache now available)
        val pendingId = component.lastTopicId
        val pendingName = component.pendingTopicName
        // A blank or missing name skips the replay and leaves the pending fields set; clearing
        // them before onTopicClicked stops a rerun of this block from replaying the same click.
        if (pendingId != null && pendingName != null && !pendingName.isBlank()) {
            component.lastTopicId = null
            component.pendingTopicName = null
            component.onTopicClicked(pendingId, pendingName)
        }
        TraceLogger.end("ExploreViewPagerComponent@6933.onCacheAvailable$1")
        return Unit
    }

    /**
     * Runs the new instance at once with Unit; create ignores the scope argument.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(scope, completion as CoroutineContinuation<*>) as CacheAvailableContinuation)
            .invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CacheAvailableContinuation(
            cacheList,
            component,
            completion as CoroutineContinuation<Any?>,
        ) as CoroutineContinuation<Unit>
    }
}
