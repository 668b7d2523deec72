/*
 * Awaits a prefetched pop-product response and clears its prefetch cache entry. When data is
 * present, it starts a result task on the IO pool, loads the product into the widget as a shown
 * prefetch and refreshes the widget state. A null response returns without reporting; otherwise
 * one prefetch report follows.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

suspend fun prefetchPopProduct(
    deferred: Deferred<BaseResponse<PopProductResp>?>,
    requestKey: Long,
    widget: ExplanationCardWidget,
    requestStartTime: Long,
    initData: OecInitData
) {
    // The cache entry is removed on both the null and the non-null path once the await returns.
    val data2 = deferred.await() ?: run {
        OecInitDataCache.prefetchCache.remove(requestKey)
        return
    }
    data2.let lambda2@{ data ->
        OecInitDataCache.prefetchCache.remove(requestKey)
        val now = System.currentTimeMillis()
        widget.eventHelper.apply {
            addTimestamp(now, "api_end_time")
            addParam("isFirst", "0", false)
        }
        data.data?.let { inner ->
            CoroutineScopeFactory
                .create(FastMainDispatchers.ioPool)
                .launch(block = PrefetchResultTask(widget, requestKey, inner))
            // The product is loaded directly in the caller's context, while PrefetchResultTask
            // runs separately on the IO pool.
            widget.loadProduct(
                popResp = inner, 
                isShow = true, 
                isPrefetch = true, 
                normalForm = null, 
                isNotEnablePin = false,
                autoLoad = false
            )
            widget.refreshState(isShow = true)
        }
        val hasCard = data.data?.let { 
            PopCardHelper.getPopCardTargetFromResp(it) != null
        } == true
        // The sticker type comes from initData, not from the response, and the cost uses the
        // api_end_time timestamp.
        CardReporter.report(
            eventType = ExplanationCardWidget.getEventType(), 
            roomId = widget.getRoom()?.id?.toString(),
            hasCard = hasCard, 
            lynxRequestCost = now.minus(requestStartTime), 
            errorCode = data.code, 
            errorMsg = data.message,
            isCardShown = false,
            pageType = widget.getPageType(),
            isPrefetch = true,
            needPostProcessCard = false,
            from = "prefetch_pin",
            isPrefetchOa = true,
            extraParams = widget.extraParams,
            stickerType = initData.cardType
        )
    }
}
