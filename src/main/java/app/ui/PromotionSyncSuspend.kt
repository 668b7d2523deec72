/*
 * Fetches fresh promotion and price data for one product and, when the popup card on screen is for
 * that product, copies the new prices, promotion, flash-sale and status fields onto it. If the
 * card is also visible, it pushes the flash-sale atmosphere, stock, buy-button type and active
 * flag to the card controller; if not, it may ask for a flash-sale status refresh. A null response
 * clears the atmosphere and cancels the refresh scheduler, but only when canRefreshCard accepts
 * statusCode.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi
import kotlinx.coroutines.CoroutineScope

/**
 * As a suspending function type, an instance can be passed wherever a suspend (CoroutineScope) ->
 * Unit block is expected.
 */
class PromotionSyncSuspend(
    val widget: ExplanationCardWidget,
    val productId: String,
    val statusCode: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("AbsECLiveExplanationCardWidget@7dc4.onMessage\$6")
        // With no room the id becomes an empty string, while anchorId stays null.
        val roomIdString = widget.room?.idStr ?: ""
        val anchorId = widget.room?.let { it.ownerUserId.toString() }
        val requestPage = widget.trafficSource
        val products = listOf(productId)
        // Only productId is requested; a null result goes to the final else-if branch.
        val res = ProductListApi.getProductPromotionAndPrice(widget.hasPermissionScope, roomIdString, anchorId, requestPage, products)
        if (res != null) {
            val showingPopupCard = widget.getCardController().currentPopupCard
            if (showingPopupCard != null) {
                PaymentLogger2.log("check promotion flash sale and price currentProductId = $productId , newProduct = ${showingPopupCard.productId}")
                // The card id is compared as text, so a card id of 123 matches productId "123".
                if (showingPopupCard.productId.toString() == productId) {
                    // find returns the first matching entry. If none matches, the price fields
                    // keep their old values, but popupCardStatus and productStatus are still reset
                    // to 0 below.
                    val newProduct = res.products?.find {
                        it?.productId == productId
                    }
                    val flashSaleInfo = res.flashAtmosphereInfo?.find { it?.productId == productId }
                    newProduct?.let {
                        it.applyPromotionStyleConfig(res.promotionStyleConfig)
                        showingPopupCard.formatAvailablePrice = it.formatAvailablePrice
                        showingPopupCard.formatOriginPrice = it.formatOriginPrice
                        showingPopupCard.promotionInfo = it.promotionInfo
                        // This runs after promotionInfo is replaced, so the style config is
                        // written onto the new promotion object.
                        showingPopupCard.promotionInfo?.productPrice?.minPrice?.priceUiConfig = res.promotionStyleConfig?.priceUiConfig
                        showingPopupCard.discount = it.discount
                        showingPopupCard.buyButtonType = it.pinCardBuyButton?.buyButtonType ?: 0
                        showingPopupCard.advancedFlashSale = it.advancedFlashSale
                        showingPopupCard.bcmStandardTrack = it.bcmStandardTrack
                    }
                    // Defaults to 0 when the refresh control or its field is missing. The same
                    // value goes to both the atmosphere stock and the card.
                    val flashSaleStockLimit = res.flashSaleRefreshControl?.showAtmosphereStockChangeLimit
                            ?: 0
                    // Assigned even when null, which clears any earlier atmosphere on the card.
                    showingPopupCard.flashSaleAtmosphereInfo = flashSaleInfo
                    showingPopupCard.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock?.stockLimit = flashSaleStockLimit
                    // Only the exact value 1 enables the atmosphere.
                    showingPopupCard.enableLiveFlashSaleAtmosphere = res.flashSaleRefreshControl?.showLiveFlashSaleAtmosphere == 1
                    showingPopupCard.showAtmosphereBeginMilliSecond = res.flashSaleRefreshControl?.showAtmosphereBeginMilliSecond
                            ?: 0L
                    showingPopupCard.flashSaleStockLimit = flashSaleStockLimit
                    showingPopupCard.popupCardStatus = newProduct?.isDisable ?: 0
                    showingPopupCard.productStatus = newProduct?.productStatus ?: 0
                    val widgetHost = widget.widgetHost
                    // Visible means the host is absent or allows showing, and the slot's visible
                    // flag is true; a null slot view model counts as hidden.
                    if ((widgetHost == null || widgetHost.canShow(widget))
                            && widget.slotViewModel?.visibleState?.value?.first == true) {
                        PaymentLogger2.log("now card is showing")
                        if (flashSaleInfo?.flashSaleAtmosphere != null) {
                            flashSaleInfo.flashSaleAtmosphere?.let {
                                widget.getCardController().updateFlashSaleAtmosphere(it)
                            }
                            // The stock update is skipped when the stock is null, even if the
                            // atmosphere was updated.
                            flashSaleInfo.flashSaleAtmosphereStock?.let {
                                widget.getCardController().updateFlashSaleStock(it)
                            }
                        } else {
                            widget.getCardController().updateFlashSaleAtmosphere(null)
                            widget.refreshScheduler.cancel()
                        }
                        widget.getCardController().updateBuyButtonType(showingPopupCard.buyButtonType)
                        // With no atmosphere the card is marked active (true).
                        widget.getCardController().updateFlashSaleActive(
                                flashSaleInfo?.flashSaleAtmosphere
                                        ?.let { ExplanationCardWidget.canRefreshCard(it.status) }
                                        ?: true
                        )
                    } else {
                        // Card is not showing: only react to flash sale status 2 or 3
                        flashSaleInfo?.flashSaleAtmosphere?.let {
                            if (it.status == 2 || it.status == 3) {
                                widget.isRoomOwner().refreshFlashSaleStatus()
                            }
                        }
                    }
                }
            }
        } else if (ExplanationCardWidget.canRefreshCard(statusCode)) {
            // Same reset as the visible no-atmosphere case, applied when the request gave nothing.
            widget.getCardController().updateFlashSaleAtmosphere(null)
            widget.refreshScheduler.cancel()
        }
        // Uses the same label as begin so the trace section closes.
        TraceSection.end("AbsECLiveExplanationCardWidget@7dc4.onMessage\$6")
    }

}
