/*
 * Periodically re-fetches the pop card for a live product popup and passes the rebuilt card to the
 * repository's popup listener. The invoke method waits an optional initial delay, then loops while
 * the scope is active. On each pass where the repository is visible and the holder already shows a
 * card, it requests fresh data and rebuilds a PopupCardVO from the response. It then checks the
 * new card against the previous one, which it stores in the shared popupCardRef box. The loop
 * sleeps intervalMs between passes and ends once the configured show time falls below a threshold.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO

/**
 * The tag strings are passed unchanged into the request and response objects, and popupCardRef is
 * shared with PopCardRefreshResponse, so both read and write the same box.
 */
class PopCardRefreshCoroutine(
    private val initialDelayMs: Long,
    private val initialTag: String,
    private val repository: LiveCommerceRepository,
    private val intervalMs: Long,
    private val holder: BasePopCardSlot<*>,
    private val useAlternateConfig: Boolean,
    private val requestTag: String,
    private val popupCardRef: ValueBox<PopupCardVO?>,
    private val cardTag: String,
    private val pageIndex: Int
) {
    /**
     * Only one request is made per pass, and the passes never overlap, because every delay and
     * fetch is suspended in sequence inside the single while loop.
     */
    suspend operator fun invoke(scope: _02mF) {
        // This call is paired with the endSection call after the loop, so the traced section
        // covers the initial delay and every refresh pass.
        AppSettingsProvider.beginSection("PopCardRefreshManager@9ff3.startRefresh\$1")
        // A zero or negative initialDelayMs skips the wait, so the first pass starts at once.
        if (initialDelayMs > 0L) {
            DelayHelper2.delay(initialDelayMs)
        }
        var tag: String? = initialTag
        while (CoroutineScopeFactory2.isActive(scope)) {
            // When the repository is not visible, the request is skipped, but the timer and the
            // show-time check below still run, so polling goes on until the scope ends or the
            // threshold stops it.
            if (repository.isVisible) {
                // The start time is stamped on every visible pass, even when no card is showing
                // and no request is sent.
                repository.apiStartTime = SystemClock.elapsedRealtime()
                Logger16.log("startRefresh api start interval = $intervalMs")
                // Refreshing only makes sense for a card that is already shown, so a holder with
                // no card sends no request on this pass.
                if (holder.popupCard != null) {
                    // A failed request is treated like an empty response
                    val apiResponse: ApiResponse? = try {
                        val coroutineScope = repository.mScope
                        val dispersionInfo: DispersionInfo = HotRoomPathResolver.createDispersionInfo(3, requestTag)
                        val popCardRefreshResponse = PopCardRefreshResponse(requestTag, popupCardRef, cardTag, pageIndex, null)
                        DispersionRequester.fetchDispersionResponseGeneric(coroutineScope, requestTag, dispersionInfo, null, popCardRefreshResponse) as ApiResponse?
                    } catch (e: Exception) {
                        null
                    }
                    if (apiResponse != null) {
                        // A response that is not a success is treated like one with no data:
                        // popProductResp becomes null, isSameProduct becomes false, and nothing is
                        // sent to the listener.
                        val successResponse = if (apiResponse.isSuccess()) apiResponse else null
                        val baseResponse = successResponse?.body as BaseResponse<*>?
                        val popProductResp = baseResponse?.data as PopProductResp?
                        val oldCard = holder.popupCard
                        // The card shown before this refresh is saved in the shared box so the
                        // comparison below can read it as the previous state.
                        popupCardRef.element = oldCard
                        // A list card (cardType 2) with a shopping bag list always counts as
                        // matching. A single card (cardType 1) counts as matching only if the
                        // product IDs are equal: for example, an old productId 42 turns into "42"
                        // and matches a new productId "42".
                        val isSameProduct = if (popProductResp != null && popProductResp.cardType == 2 && popProductResp.shoppingBagList != null) {
                            true
                        } else if (popProductResp != null && popProductResp.cardType == 1) {
                            val oldProductId = if (oldCard != null) oldCard.productId.toString() else null
                            val product = popProductResp.product
                            oldProductId == (if (product != null) product.productId else null)
                        } else {
                            false
                        }
                        // The response is ignored unless it has a pop card target and matches the
                        // shown product, so a popup for a different product is never replaced with
                        // another product's data here.
                        if (popProductResp != null && PopCardHelper.getPopCardTargetFromResp(popProductResp) != null && isSameProduct) {
                            ExposureReporter.report(apiResponse, requestTag, false)
                            if (PopCardHelper.getPopCardTargetFromResp(popProductResp) != null) {
                                // When the response has no product, a Product built from empty
                                // strings, zeros and nulls is used, so PopupCardVO.create always
                                // receives a non-null product.
                                val product: Product = popProductResp.product ?: Product("", "", null, null, "", "", 0, null, 0, "", "", "", 0, "", "",
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, 0, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, 0, null, null, null, null, null, null)
                                val roomId = popProductResp.roomId
                                val serverTime = popProductResp.serverTime
                                val flashSaleAtmosphereInfo = popProductResp.flashSaleAtmosphereInfo
                                val flashSaleControl = popProductResp.flashSaleControl
                                val bagIndex = popProductResp.bagIndex
                                val promotionStyleConfig = popProductResp.promotionStyleConfig
                                val assistantSwitch = popProductResp.assistantSwitch
                                val cardType = popProductResp.cardType
                                val shoppingBagList = popProductResp.shoppingBagList
                                val buyButtonConfig = popProductResp.buyButtonConfig
                                val pinCardBuyButtonConfig = buyButtonConfig?.pinCardBuyButtonConfig
                                val muralProtocol = popProductResp.muralProtocol
                                val pdpTopBubble = popProductResp.pdpTopBubble
                                val anchorPinCardConfig = popProductResp.anchorPinCardConfig
                                val popupCardVO = PopupCardVO.create(product, roomId, serverTime, flashSaleAtmosphereInfo, flashSaleControl, bagIndex, promotionStyleConfig, assistantSwitch, cardType, shoppingBagList, pinCardBuyButtonConfig, muralProtocol, pdpTopBubble, null, null, anchorPinCardConfig, false, popProductResp)
                                // Bag index and card type are copied from the response onto the
                                // new card after it is created.
                                popupCardVO.bagIndex = popProductResp.bagIndex
                                popupCardVO.liveBagAndPinCardType = popProductResp.liveBagAndPinCardType
                                val popupCardVO2 = popupCardRef.element
                                // Atmosphere tags from the previous card are added to the new
                                // card, so tags gathered earlier carry over across refreshes.
                                if (popupCardVO2 != null) {
                                    val atmosphereTags: List<AtmosphereTag>? = popupCardVO2.atmosphereTags
                                    if (atmosphereTags != null) {
                                        popupCardVO.atmosphereTags.addAll(atmosphereTags)
                                    }
                                }
                                // List cards skip the comparison and are always sent with the
                                // changed flag set to true.
                                if (popProductResp.cardType == 2) {
                                    Logger16.log("startRefresh new pop list data")
                                    val iPopPromotionListener = repository.popPromotionListener
                                    iPopPromotionListener?.onPopupCardAction(popupCardVO, true, tag, "/aweme/v1/oec/live/product/pop_refresh")
                                } else {
                                    val popupCardVO3 = popupCardRef.element
                                    // The card counts as changed unless labels, price, selling items, status and bag index all match
                                    val changed: Boolean
                                    if (popupCardVO3 != null) {
                                        val promotionInfo = popupCardVO3.promotionInfo
                                        val promotionInfo2 = popupCardVO.promotionInfo
                                        val promotionLabels: List<PromotionLabel>? = promotionInfo?.promotionLabels
                                        val promotionLabels2: List<PromotionLabel>? = promotionInfo2?.promotionLabels
                                        var promotionSame = false
                                        // Equal sizes include the case where both label lists are
                                        // null. In that case the loop is skipped and only the sale
                                        // prices are compared.
                                        if (promotionLabels?.size == promotionLabels2?.size) {
                                            var labelsSame = true
                                            if (promotionLabels != null) {
                                                // For example, old labels "A","B" and new labels
                                                // "A","C" differ at index 1, so labelsSame becomes
                                                // false and the card is treated as changed.
                                                for (index in 0 until promotionLabels.size) {
                                                    val newText = if (promotionLabels2 != null) CollectionHelper.getOrNull(index, promotionLabels2)?.text else null
                                                    if (newText != ListProtector.get(promotionLabels, index).text) {
                                                        labelsSame = false
                                                        break
                                                    }
                                                }
                                            }
                                            if (labelsSame) {
                                                // The lowest sale price strings are compared only
                                                // after the labels match, so a price change alone is
                                                // enough to mark the card as changed.
                                                val salePriceFormat = promotionInfo?.productPrice?.minPrice?.salePriceFormat
                                                val salePriceFormat2 = promotionInfo2?.productPrice?.minPrice?.salePriceFormat
                                                promotionSame = salePriceFormat == salePriceFormat2
                                            }
                                        }
                                        if (promotionSame) {
                                            val sellingItems: List<SellingItem>? = popupCardVO3.sellingView?.sellingItems
                                            val sellingItems2: List<SellingItem>? = popupCardVO.sellingView?.sellingItems
                                            var sellingSame = false
                                            // Selling items follow the same rule as the labels:
                                            // both lists must have the same size, and each
                                            // showText must match by index.
                                            if (sellingItems?.size == sellingItems2?.size) {
                                                sellingSame = true
                                                if (sellingItems != null) {
                                                    for (index in 0 until sellingItems.size) {
                                                        val showText = if (sellingItems2 != null) CollectionHelper.getOrNull(index, sellingItems2)?.showText else null
                                                        if (showText != ListProtector.get(sellingItems, index).showText) {
                                                            sellingSame = false
                                                            break
                                                        }
                                                    }
                                                }
                                            }
                                            // Example: the labels, price and selling items all
                                            // match, but the product status differs, so changed is
                                            // true.
                                            changed = !(sellingSame && popupCardVO3.productStatus == popupCardVO.productStatus && popupCardVO3.bagIndex == popupCardVO.bagIndex)
                                        } else {
                                            changed = true
                                        }
                                    } else {
                                        // With no previous card to compare against, the new card
                                        // always counts as changed.
                                        changed = true
                                    }
                                    if (changed) {
                                        Logger16.log("startRefresh new pop data")
                                        val iPopPromotionListener2 = repository.popPromotionListener
                                        iPopPromotionListener2?.onPopupCardAction(popupCardVO, true, tag, "/aweme/v1/oec/live/product/pop_refresh")
                                    } else {
                                        // An unchanged card is still sent to the listener, but
                                        // with the flag set to false, so the listener gets the
                                        // latest card either way.
                                        Logger16.log("pop data same")
                                        val iPopPromotionListener3 = repository.popPromotionListener
                                        iPopPromotionListener3?.onPopupCardAction(popupCardVO, false, tag, "/aweme/v1/oec/live/product/pop_refresh")
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                Logger16.log("need refresh but not visible")
            }
            // Every pass after the first is tagged as timer-driven.
            tag = "timer"
            // The show time depends on useAlternateConfig and on the card type of the card the
            // holder shows now.
            val anchorShowTime = if (useAlternateConfig) {
                DisplayDurationProvider.getConfig().getAnchorShowTime(holder.popupCard?.cardType)
            } else {
                DisplayDurationProvider.getConfig().getDefaultShowTime(holder.popupCard?.cardType)
            }
            // When the configured show time is below this threshold, the loop ends after this pass
            // and does not wait again.
            if (anchorShowTime < 10000000L) {
                break
            }
            // The wait happens at the end of each pass, so the first request is delayed only by
            // initialDelayMs and not by intervalMs.
            DelayHelper2.delay(intervalMs)
        }
        // This line is reached when the scope stops being active or when the show-time check
        // breaks out of the loop.
        AppSettingsProvider.endSection("PopCardRefreshManager@9ff3.startRefresh\$1")
    }
}
