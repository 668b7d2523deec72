/*
 * Refreshes a popup product card for one request item. It picks one of three repository requests
 * by the item's scene and checks the response against the card currently shown. From a matching
 * response it builds a new PopupCardVO that keeps the current card's atmosphere tags plus matching
 * tags from the response, and hands it to the repository's popPromotionListener and then to
 * onResult. Nothing happens if the slot holds no popup card.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import webcast.data.oec_msg.ReqItem

/**
 * PopCardRefreshManager.startRefreshNew的完整协程
 */
internal class PopCardRefreshCoroutine2(
    val slot: PopupOverlaySlot,
    val item: ReqItem,
    val repository: PopCardRepository,
    val token: String,
    val requestId: String,
    val enableTuning: Boolean,
    val currentCard: PopupCardVO,
    val targetId: String?,
    val dropPos: Int,
    val source: String,
    val onResult: ((PopupCardVO) -> Unit)?
) {
    /**
     * Ends without any callback when the slot is empty, the scene is not one of the three handled
     * values, the result is null or unsuccessful, or the response doesn't match the current card.
     */
    suspend fun run() {
        TraceSection.begin("PopCardRefreshManager@9ff3.startRefreshNew\$1")
        // The trace section is closed before each early return so that begin and end stay paired.
        slot.popupCard ?: run {
            TraceSection.end("PopCardRefreshManager@9ff3.startRefreshNew\$1")
            return
        }

        // Holds the URL passed to the listener: scene 1002 uses a fixed path, while the other two
        // scenes take it from the second value of the repository's pair.
        var requestUrl = ""
        val result = when (item.scene) {
            1001 -> {
                PaymentLogger2.log("startRefresh: requestPop")
                // A null targetId is sent as an empty string in all three requests.
                val pair = repository.requestPopCard(token, requestId, currentCard.productId.toString(), targetId ?: "", enableTuning)
                requestUrl = pair.second
                pair.first
            }
            1002 -> {
                PaymentLogger2.log("startRefresh: requestPopRefresh")
                requestUrl = "/aweme/v1/oec/live/product/pop_refresh"
                repository.requestPopRefresh(dropPos, token, requestId, currentCard.productId.toString(), targetId ?: "", enableTuning)
            }
            1003 -> {
                PaymentLogger2.log("startRefresh: requestPromotion")
                val pair = repository.requestPromotion(dropPos, token, currentCard.productId.toString(), requestId, targetId ?: "", enableTuning)
                requestUrl = pair.second
                pair.first
            }
            else -> {
                // Scenes other than the three above end here without sending a request.
                TraceSection.end("PopCardRefreshManager@9ff3.startRefreshNew\$1")
                return
            }
        }

        // A null or unsuccessful result skips straight to closing the trace.
        if (result != null && result.isSuccess()) {
            // The response is used only if its card type matches one of two rules and a target can
            // be found in it. Card type 2 needs a non-null shoppingBagList. Card type 1 needs the
            // same product id, so a current productId of 123 passes with "123" and is dropped with
            // "456". Any other card type is rejected.
            val baseResp = result.response as BaseResponse<*>?
            val resp = baseResp?.data as PopProductResp?
            if (resp != null &&
                (if (resp.cardType == 2 && resp.shoppingBagList != null) true
                else if (resp.cardType == 1 && currentCard.productId.toString() == resp.product?.productId) true
                else false) &&
                PopCardHelper.getPopCardTargetFromResp(resp) != null) {
                // Exposure is reported only for responses that pass the check, and before the card
                // is built.
                ExposureReporter.report(result, token, false)

                // The target acts only as a gate here; its value is not read inside the block.
                PopCardHelper.getPopCardTargetFromResp(resp)?.let {
                    // 响应中没有商品时使用空商品
                    val product = resp.product ?: Product(
                        "", "", null, null, "", "", 0, null, 0, "", "", "", 0, "", "", null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, 0,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, 0, null, null, null, null, null, null
                    )
                    val vo = PopupCardVO.buildPopupCardVO(
                        product, resp.popTimestamp, resp.serverTime,
                        resp.flashSaleAtmosphereInfo, resp.flashSaleControl,
                        resp.bagIndex, resp.promotionStyleConfig,
                        resp.assistantSwitch, resp.cardType,
                        resp.shoppingBagList, resp.buyButtonConfig?.pinCardBuyButtonConfig,
                        resp.muralProtocol, resp.pdpTopBubble,
                        null, null,
                        resp.anchorPinCardConfig,
                        false,
                        resp
                    )
                    vo.bagIndex = resp.bagIndex
                    vo.liveBagAndPinCardType = resp.liveBagAndPinCardType
                    // The current card's tags are copied first, so tags from the response are
                    // appended after them.
                    vo.atmosphereTags.addAll(currentCard.atmosphereTags)

                    resp.atmosphereTags?.forEach { tag ->
                        if (LiveModeRouter.matchesTag(tag.tagType, token)) {
                            // Each accepted tag is changed in place to carry the response
                            // product's id, or an empty string when the response has no product.
                            tag.tagId = resp.product?.productId ?: ""
                            vo.atmosphereTags.add(tag)
                        }
                    }

                    val listener = repository.popPromotionListener
                    // A null listener is skipped; when present, it gets the new card with this
                    // refresh's source and request URL.
                    listener?.onPopupCardAction(vo, true, source, requestUrl)
                    // onResult runs only after the listener has been called.
                    onResult?.invoke(vo)
                }
            }
        }

        TraceSection.end("PopCardRefreshManager@9ff3.startRefreshNew\$1")
    }
}
