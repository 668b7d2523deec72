/*
 * Fetches auction info for the view model's current request and, on a valid result, stores it and
 * rebuilds the list items. Otherwise it sets the view state, stops address loading and calls
 * retryListener's retry hook.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayVM

/**
 * 拍卖流程vm请求拍卖信息
 * */
suspend fun AuctionAddressPayVM.queryAuctionInfo() {
    val id = "AuctionAddressPayVM@b013.queryAuctionInfo\$2"
    TraceSection.begin(id)
    // Thrown errors are caught here and ignored, so no failure state is set for them.
    try {
        val finalRequest = auctionInfoRequest
        if (finalRequest != null) {
            val result = AuctionInfoFetcher.fetch(finalRequest)
            if (result != null && result.isValid()) {
                userAuctionInfo = result.data
                rebuildItems()
            } else {
                setState { copy(viewState = 2) }
                setState { copy(addressLoading = false) }
                withState {
                    retryListener?.onRetryAuctionInfo()
                }
                Log.d("queryAuctionInfo", result?.message.toString())
            }
        }
    } catch (e: Throwable) {
        // 请求异常时不做处理
    }
    TraceSection.end(id)
}
