/*
 * Waits for a load-more Deferred and turns the loaded image list into a ReviewAggregationResult
 * for the bridge callback. Missing or empty data is reported as a failure with code 0.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.search.pages.result.topsearch.visualinspiration.vm.SearchVisualInspirationSharedVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class ReviewAggregationShareCoroutine(
    private val deferred: Deferred<LoadMoreResponse2>?,
    private val owner: SearchLoadMoreMethod,
    private val block: CompletionBlock<ReviewAggregationResult>,
    private val vm: SearchVisualInspirationSharedVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null deferred leaves data null, so it ends in the failure branch.
        val data = deferred?.await()
        val imagesData = data?.data?.data?.imageLoadMoreData
        val validData = imagesData?.validImageListRawData
        if (imagesData == null ||
            validData.isNullOrEmpty()
        ) {
            // With no error present, the message is the string "null".
            block.onFailure(
                0,
                data?.error?.message.toString()
            )
            return
        }
        val result = ResultModelFactory.create(
            ReviewAggregationResult::class.java,
            owner.IBridgeSdkContext?.containerID
        ) as ReviewAggregationResult
        result.statusCode = 0
        result.items = validData
        if (VisualInspirationFlag.isEnabled()) {
            result.cursor = imagesData.cursor
        }
        // hasMore reflects whether the VM still has a pending load, not how many items came back.
        result.hasMore =
            if (vm.hasPendingLoad()) 1 else 0
        block.onSuccess(result)
    }
}
