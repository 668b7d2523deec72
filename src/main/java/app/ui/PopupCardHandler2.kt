/*
 * Handles a pop-up card action. A gate may halt the flow or resume refresh; then the action is
 * reported and, when show is true, handed to the card state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO

internal class PopupCardHandler(
    private val host: ExplanationCardWidget
) {
    fun onPopupCardAction(
        vo: PopupCardVO,
        show: Boolean,
        trackFrom: String?,
        trackMethod: String?
    ) {
        // When the gate refuses, flash-sale cards turn refresh off and stop here with no report.
        // Other cards resume refresh and carry on.
        if (!CardGate.isAllowed()) {
            if (vo.flashSaleAtmosphereInfo != null) {
                val repository = host.commerceRepository
                LiveLog.log("stop refresh")
                repository.refreshEnabled = false
                return
            } else {
                host.commerceRepository.resumeRefresh()
            }
        }
        // The report is built before onCardAction, so isPriceChanged compares against lastVo as it
        // stood on entry. A null lastVo counts as a change whenever vo's price is non-null.
        CardReporter.report(
            productId = vo.productId.toString(),
            roomId = host.room?.idStr,
            trackSource = trackFrom,
            trackMethod = trackMethod,
            isFlashSale = host.isFlashSale,
            isPriceChanged = vo.formatAvailablePrice != host.cardState.lastVo?.formatAvailablePrice
        )
        if (show) {
            host.cardState.onCardAction(vo, trackFrom)
        }
    }
}
