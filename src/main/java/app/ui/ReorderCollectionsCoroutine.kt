/*
 * Moves one highlight collection so it sits right after an anchor collection, or to the front when
 * no anchor id is given, and writes the result back to the manager's collections flow. It runs in
 * one pass without suspending. The current list is scanned for the moved id, and the moved item is
 * removed from a copy. The anchor is then searched for in that copy and the item is reinserted
 * after it. In every outcome the flow is assigned, with either the copy or the unchanged list.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager
import coroutines.ContinuationFrame

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager\$internalReorderCollections\$2",
    f = "StoryHighlightsMyDataManager.kt",
    l = [],
    m = "invokeSuspend",
)
@Suppress("UNCHECKED_CAST")
class ReorderCollectionsCoroutine(
    val manager: StoryHighlightsMyDataManager,
    val afterCollectionId: String?,
    val movedCollectionId: String?,
    completion: SuspendContinuation<in ReorderCollectionsCoroutine>?,
) : CoroutineLambda(2, completion as SuspendContinuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<Unit> {
        return ReorderCollectionsCoroutine(
            manager,
            afterCollectionId,
            movedCollectionId,
            completion as SuspendContinuation<in ReorderCollectionsCoroutine>,
        ) as SuspendContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as SuspendContinuation<*>) as ContinuationFrame).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.internalReorderCollections\$2")
        CoroutineIntrinsics.suspendedMarker()
        ResultChecks.checkResult(result)
        val collectionsFlow = manager.collections
        val value = collectionsFlow.value
        val afterId = afterCollectionId
        val movedId = movedCollectionId
        var list = value as List<StoryHighlightCollection>
        var index = 0
        // If no entry matches the moved id, the loop ends without a change and the original list
        // is written back.
        for (collection in list) {
            if (collection.collectionId != movedId) {
                index++
                continue
            }
            if (index != -1) {
                // Works on a copy, so the list still held by the flow is not modified when the
                // anchor turns out to be missing.
                val reordered = ArrayList(list)
                val moved = ListProtector.remove(reordered, index)
                var insertIndex: Int
                if (afterId != null) {
                    // The anchor is searched for after removal. For example, moving A after C in
                    // [A,B,C,D] gives the copy [B,C,D]; C is found at 1, so A goes in at 2, giving
                    // [B,C,A,D].
                    val iterator = reordered.iterator()
                    insertIndex = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            // The anchor collection is missing: keep the original order
                            collectionsFlow.value = list
                            TraceLogger.end("StoryHighlightsMyDataManager@3b8f.internalReorderCollections\$2")
                            return Unit
                        }
                        if (iterator.next().collectionId == afterId) {
                            if (insertIndex != -1) {
                                // Insert right after the anchor collection
                                insertIndex++
                                break
                            }
                            collectionsFlow.value = list
                            TraceLogger.end("StoryHighlightsMyDataManager@3b8f.internalReorderCollections\$2")
                            return Unit
                        }
                        insertIndex++
                    }
                } else {
                    // With no anchor id, the moved collection goes first.
                    insertIndex = 0
                }
                // The index is clamped to 0..size of the copy before inserting.
                ListProtector.add(reordered, RangeHelpers.coerceIn(insertIndex, 0, reordered.size), moved)
                list = reordered
            }
            break
        }
        collectionsFlow.value = list
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.internalReorderCollections\$2")
        return Unit
    }
}
