/*
 * Recomputes the buy-together bundle price for the current selections and writes the outcome back
 * into the view model. It builds a request from each feed's SKU, quantity and selected flag, calls
 * the price fetcher, and on success attaches per-product prices to the selection states and
 * refreshes the cached recommend feed; on failure it restores the last successful state. Either
 * way it ends by asking the view model to rebuild the feed recommend UI.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.buytogether.api.BundlePriceRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.buytogether.api.SelectedSkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CommonFeedData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CommonFeedResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendFeedResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

internal suspend fun pdpBuyTogetherUpdateJob(buyTogetherVO: BuyTogetherState, recommendMgr: PdpSameRecommend, lastSuccessVO: BuyTogetherState?) {
    TraceLogger.begin("PdpRecommendMgr@1e65.updateBuyTogetherModule$1")
    val feedStates = buyTogetherVO.feedStates
    // LinkedHashMap keeps the keys in the order the state map yields them.
    val feedInfoDtoMap = LinkedHashMap<String, SelectedSkuInfo>()
    if (feedStates != null) {
        for (it in feedStates.keys) {
            // Keys without a state still get an entry with default SKU and quantity
            val feedState = feedStates[it]
            // For example a state with a null SKU and a null quantity is sent as skuId "" and
            // quantity "1".
            feedInfoDtoMap[it] = SelectedSkuInfo(
                    feedState?.skuId ?: "",
                    (feedState?.quantity ?: 1).toString(),
                    feedState?.selected
            )
        }
    }

    val request = BundlePriceRequest(feedInfoDtoMap, IPdpStarter.resolveEnterScene(recommendMgr.viewModel.enterParam), TrafficSourceUtils.extractSourceIds(recommendMgr.viewModel.enterParam?.trackParams ?: HashMap()).let { list -> if (list == null) emptyList() else list.toList() })
    val response = BuyTogetherPriceFetcher.fetchBundlePrice(request)

    // Fetch exceptions arrive here as code -1, so they take the fallback branch.
    if (response.code == 0) {
        val reqSkuOrder: MutableMap<String, SelectionItem> = LinkedHashMap()
        val currentFeedStates = buyTogetherVO.feedStates
        if (currentFeedStates != null) {
            for (it in currentFeedStates.keys) {
                val existedFeedState = currentFeedStates[it]
                // Unlike the request, keys whose state is null are dropped here; a key missing
                // from productPrice gets a null price.
                if (existedFeedState != null) {
                    reqSkuOrder[it] = existedFeedState.copy(price = response.productPrice?.get(it))
                }
            }
        }

        val buyTogetherFeed = recommendMgr.viewModel.recommendFeed
        if (buyTogetherFeed != null) {
            val buyTogetherFeedMap = buyTogetherFeed.feedMap
            if (buyTogetherFeedMap != null) {
                val buyTogetherResp = buyTogetherFeedMap["pdp_buy_together_recommend"]
                if (buyTogetherResp != null) {
                    var data1 = buyTogetherResp.data
                    if (data1 != null) {
                        // Response texts and the min and max bundle price only replace the cached
                        // ones when per-product prices came back; otherwise the old data is kept.
                        if (!response.productPrice.isNullOrEmpty()) {
                            data1 = CommonFeedData(data1.title, response.addToCartButtonText, response.promotion, response.bundlePrice, data1.feedList, data1.requestId, data1.sessionId, data1.hasMore, data1.nextCursor, response.minBundlePrice, response.maxBundlePrice, data1.jumpSchema, data1.shopPromotion)
                        }

                        // Rebuilds the response around a copied map instead of changing the
                        // existing one, so the other feed entries stay as they were.
                        recommendMgr.viewModel.recommendFeed = recommendMgr.viewModel.recommendFeed?.let { feedResp ->
                            RecommendFeedResponse(feedResp.code, feedResp.message, feedResp.feedMap?.let { feedMap ->
                                val feedMap2 = LinkedHashMap(feedMap)
                                val cfResp = feedMap2["pdp_buy_together_recommend"]
                                feedMap2["pdp_buy_together_recommend"] = if (cfResp != null) {
                                    CommonFeedResponse(cfResp.code, cfResp.message, data1, cfResp.dataStr, response.daInfo, cfResp.logId)
                                } else {
                                    // If the entry is gone by now, an all-null response is stored
                                    // under the key.
                                    CommonFeedResponse(null, null, null, null, null, null)
                                }
                                feedMap2
                            })
                        }
                    }
                }
            }
        }

        // Loading is cleared once prices are attached.
        recommendMgr.viewModel.bottomBarState = BuyTogetherState(reqSkuOrder, false)
    } else {
        // May be null, which clears the state.
        recommendMgr.viewModel.bottomBarState = lastSuccessVO
    }

    recommendMgr.viewModel.setState { updateFeedRecommend(true) }
    TraceLogger.end("PdpRecommendMgr@1e65.updateBuyTogetherModule$1")
}
