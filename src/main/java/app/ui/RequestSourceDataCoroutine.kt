/*
 * Builds a source-data request flow for the load type, then collects it, sending failures and
 * results to the given continuation and callback.
 */
package app.ui

import Y.FlowCollectorAdapter
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.LoadMoreResponse
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

suspend fun TakoNimbleVM.requestSourceData(
    loadType: LoadType,
    params: LoadMoreRequest,
    offset: Int,
    result: Continuation<ListState<Int>>,
    callback: (LoadMoreResponse) -> Unit
) {
    // source data request
    val flow = when (loadType) {

        // Refresh ignores the caller's offset and always requests from zero.
        LoadType.REFRESH -> flow(SourceDataRequestBlock(sourceDataHolder, params, 0, null))

        // Load-more passes the caller's offset through unchanged.
        LoadType.LOAD_MORE -> flow(SourceDataRequestBlock(sourceDataHolder, params, offset, null))
    }
    flow.catch(SourceDataErrorHandler(result))
        .collect(FlowCollectorAdapter(result, callback, 7))
}
