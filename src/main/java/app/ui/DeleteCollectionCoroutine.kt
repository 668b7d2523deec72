/*
 * Removes one highlight collection by id from the manager's collections flow and signals that the
 * highlights need a refresh. It runs to completion in one pass with no suspension point, so it
 * keeps no label state. invoke creates a fresh instance through create and runs it at once.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager
import coroutines.ContinuationFrame

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager\$internalDeleteCollection\$2",
    f = "StoryHighlightsMyDataManager.kt",
    l = [],
    m = "invokeSuspend",
)
@Suppress("UNCHECKED_CAST")
class DeleteCollectionCoroutine(
    val collectionId: String?,
    val manager: StoryHighlightsMyDataManager,
    completion: SuspendContinuation<in DeleteCollectionCoroutine>?,
) : CoroutineLambda(2, completion as SuspendContinuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<Unit> {
        return DeleteCollectionCoroutine(
            collectionId,
            manager,
            completion as SuspendContinuation<in DeleteCollectionCoroutine>,
        ) as SuspendContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as SuspendContinuation<*>) as ContinuationFrame).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.internalDeleteCollection\$2")
        CoroutineIntrinsics.suspendedMarker()
        ResultChecks.checkResult(result)
        val id = collectionId
        // A null or empty id changes nothing and posts no event.
        if (id != null && id.length != 0) {
            val collectionsFlow = manager.collections
            val currentList = collectionsFlow.value as Iterable<*>
            val removedId = collectionId
            // Builds a new list instead of editing the current one, so the flow receives a new
            // value. Every entry whose id equals the removed id is dropped, duplicates included.
            val filteredCollections = ArrayList<StoryHighlightCollection>()
            for (item in currentList) {
                val collection = item as StoryHighlightCollection
                if (collection.collectionId != removedId) {
                    filteredCollections.add(collection)
                }
            }
            collectionsFlow.value = filteredCollections
            // Posted after the flow is updated, so the refresh event follows the new value.
            manager.refreshEvents.post(HighlightsUpdateType.NEED_REFRESH)
            TraceLogger.end("StoryHighlightsMyDataManager@3b8f.internalDeleteCollection\$2")
            return Unit
        }
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.internalDeleteCollection\$2")
        return Unit
    }
}
