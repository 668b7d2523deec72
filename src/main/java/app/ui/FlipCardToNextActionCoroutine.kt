/*
 * After a delay, asks the backend what the explanation card should flip to and hands the result to
 * onFlipCard. On the anchor side it fetches creator tools and turns a smart pin suggestion into a
 * GetMoreActionResp with action card type 3. On the viewer side it fetches the next action by
 * trace data and passes it on only when support is true. Flash-sale state is checked both before
 * and after each suspending request, because the card may change while the coroutine waits. A
 * trace section wraps the whole run.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ActionCardInfo
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.BuyButtonProperty
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.TextDisplay

suspend fun PopCardWidget.prepareFlipCardToNextAction(flipDelayMs: Long) {
    app.ui.TraceLogger.begin("AbsUsECLiveExplanationCardWidget@dce0.prepareFlipCardToNextAction\$1")
    try {
                DelayHelper2.delay(flipDelayMs)
                // 主播端取智能置顶建议，观众端取下一步动作
                if (isAnchor) {
                    // An atmosphere or advanced flash sale on the current card cancels the flip
                    // before any request is made.
                    if (cardState.popupCard?.flashSaleAtmosphereInfo != null) return
                    if (cardState.popupCard?.advancedFlashSale == true) return
                    val creatorToolsResponse = refreshScheduler.getLiveCreatorTools(room?.idStr ?: "", PopCardWidget.currentUserId)
                    if (creatorToolsResponse?.isSuccess() == true) {
                        // Checked again because the card state can change while
                        // getLiveCreatorTools suspends.
                        if (cardState.popupCard?.flashSaleAtmosphereInfo != null) return
                        if (cardState.popupCard?.advancedFlashSale == true) return
                        val data = creatorToolsResponse?.body?.data
                        val pinSuggestion = data?.smartPinSuggestion ?: return
                        // Without a suggestion or its action card info the function returns and no
                        // flip happens.
                        val ac = pinSuggestion.actionCardInfo ?: return
                        val buyBtn = BuyButtonProperty(
                            buyButtonTitle = ac.cardButtonTitle,
                            buttonTextColor = ac.displayTextColor,
                            buttonBackgroundColor = ac.backgroundColor,
                            buttonTextColorNight = ac.displayTextColorDarkMode,
                            buttonBackgroundColorNight = ac.backgroundColorDarkMode,
                            buttonToast = ac.toast,
                        )
                        // The response is built locally with support set to false. uiType falls
                        // back to 2 when the suggestion gives none.
                        onFlipCard(
                            GetMoreActionResp(
                                showActionCard = true,
                                support = false,
                                textDisplay = TextDisplay(
                                    highlightText = ac.cardHighlightText,
                                    overallText = ac.cardOverallText,
                                    regionDisplayText = null,
                                    useRegionDisplayText = null,
                                ),
                                warmUp = null,
                                showTime = null,
                                actionCardInfo = ActionCardInfo(
                                    cardType = 3,
                                    showTimeMs = ac.showTimeMs,
                                    uiType = ac.uiType ?: 2,
                                    buyBtnProperty = buyBtn,
                                ),
                                nextActionType = null,
                                productId = pinSuggestion.productId,
                                productIndex = pinSuggestion.productIndex,
                            )
                        )
                    }
                } else {
                    if (cardState.popupCard?.flashSaleAtmosphereInfo != null) return
                    // Requires advancedFlashSale to be exactly false, so a missing popup card or
                    // null flag also skips the request.
                    if (cardState.popupCard?.advancedFlashSale == false) {
                        val traceData = cardState.popupCard?.nextActionInfo?.traceData
                        val bizApiResponse = refreshScheduler.getLiveCreatorToolsByTrace(
                            room?.idStr ?: "", trafficSource, traceData,
                        )
                        if (bizApiResponse?.isSuccess() == true) {
                            if (cardState.popupCard?.flashSaleAtmosphereInfo != null) return
                            // The same two conditions are checked again after the trace request
                            // returns, as the card may have changed meanwhile.
                            if (cardState.popupCard?.advancedFlashSale == false) {
                                val data = bizApiResponse?.body?.data ?: return
                                // The viewer flips only when the backend marks the action as
                                // supported.
                                if (data.support != true) return
                                onFlipCard(data)
                            }
                        }
                    }
                }
    } finally {
        // Runs on normal completion, on each early return and on cancellation, so every begin is
        // matched by an end.
        app.ui.TraceLogger.end("AbsUsECLiveExplanationCardWidget@dce0.prepareFlipCardToNextAction\$1")
    }
}
