/*
 * Receives streamed state changes and patch responses for an online card, applies them to the card
 * data held by its request parameters, and notifies the card action listener. onStateChanged
 * schedules a release once loading ends and forwards each state, optionally holding back
 * DATA_READY through a gate. onPatch edits the top1MultiSummary video list patch by patch and
 * overwrites first-level summary fields before calling onCardAction. It relies on requestParam and
 * release from the LifecycleBoundCallback base.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.pov.model.MultiVideo
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class AiCardPatchHandler(delegate: OnlinePovCardRequestDelegate, listState: ListState11, reference: WeakReference<*>) :
    LifecycleBoundCallback<Top1OnlineCardOriginData>(listState, reference) {
    /**
     * The delegate receives both state callbacks and content-change callbacks.
     */
    val listener: AiCardActionListener = delegate
    /**
     * 开关开启时，返回 false 则不分发 DATA_READY 状态
     */
    @JvmField
    var dataReadyGate: (() -> Boolean)? = null

    override fun onStateChanged(loadState: LoadState41) {
        // Terminal states schedule a release through ThreadDispatchHelper, and the listener below
        // is still told about them.
        if (loadState == LoadState41.FAIL || loadState == LoadState41.SUCCESS || loadState == LoadState41.IN_CACHE) {
            ThreadDispatchHelper.postDelayed(0L) { release() }
        }
        // With the flag on, a gate that returns false drops DATA_READY entirely, while a null gate
        // lets it through; all other states go straight to the listener.
        if (SearchVisualArchDataReadyFlag.enabled.value && loadState == LoadState41.DATA_READY) {
            val gate = dataReadyGate
            if (gate != null && !gate()) {
                return
            }
            listener.onCardStateAction(loadState, this)
            return
        }
        listener.onCardStateAction(loadState, this)
    }

    override fun onPatch(response: StreamEventResponse) {
        // Patches apply in list order, each one on top of the result of the previous one; a patch
        // is skipped when there is no card data.
        response.top1MultiSummaryPatch?.multiVideoPatchList?.forEach { multiVideoPatch ->
            val searchMixFeed = requestParam?.origin?.searchMixFeed ?: return@forEach
            // When the list is not already a CopyOnWriteArrayList, edits go to a copy that is
            // written back below.
            val currentVideos = searchMixFeed.top1MultiSummary?.multiVideo
            // 已是 CopyOnWriteArrayList 时直接修改原列表
            val multiVideos = currentVideos as? CopyOnWriteArrayList<MultiVideo>
                ?: CopyOnWriteArrayList(currentVideos ?: emptyList())

            when (multiVideoPatch.op) {
                "append" -> {
                    multiVideoPatch.value?.let { multiVideos.add(it) }
                }
                "insert" -> {
                    // Insert clamps its index: with size 3, index 7 inserts at 3 and index -2
                    // inserts at 0.
                    val index = multiVideoPatch.index.coerceIn(0, multiVideos.size)
                    multiVideoPatch.value?.let { multiVideos.add(index, it) }
                }
                "remove" -> {
                    // Remove and replace ignore out-of-range indices instead of clamping them.
                    if (multiVideoPatch.index in 0..multiVideos.size - 1) {
                        multiVideos.removeAt(multiVideoPatch.index)
                    }
                }
                "replace" -> {
                    if (multiVideoPatch.index in 0..multiVideos.size - 1) {
                        multiVideos.removeAt(multiVideoPatch.index)
                        // Replace is a remove followed by an add at the same index, so a null
                        // value turns it into a plain remove.
                        multiVideoPatch.value?.let { multiVideos.add(multiVideoPatch.index, it) }
                    }
                }
            }

            // If top1MultiSummary is null, copy yields null and the list edits are not stored.
            searchMixFeed.top1MultiSummary = searchMixFeed.top1MultiSummary?.copy(
                multiVideo = multiVideos
            )
        }

        requestParam?.origin?.searchMixFeed?.apply {
            // Null fields in the first-level patch keep their current values.
            val patch = response.top1MultiSummaryPatch?.firstLevelFieldPatch
            if (patch != null) {
                top1MultiSummary = top1MultiSummary?.copy(summaryInfo = patch.summaryInfo ?: top1MultiSummary?.summaryInfo
                ,seeMoreOptimize = patch.seeMoreOptimize ?: top1MultiSummary?.seeMoreOptimize
                )
            }
        }

        // The listener is told about the change only when the card data still exists.
        val searchMixFeed = requestParam?.origin?.searchMixFeed ?: return


        listener.onCardAction(this)
    }
}
