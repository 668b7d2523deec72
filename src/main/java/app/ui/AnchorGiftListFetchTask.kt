/*
 * Loads the anchor gift list and publishes it as panel state: a loading state first, then the
 * state built from the response, or an error state if any step throws.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel

internal class AnchorGiftListFetchTask(
    private val model: GiftAnchorPanelGiftPageCenterViewModel,
) {
    suspend fun fetch(): Unit {
        TraceSection.enter("GiftAnchorPanelGiftPageCenterViewModel@7747.fetchAnchorGiftList\$1")
        try {
            model.setState {
                copy(panelState = loadingState())
            }
            val data = model.requestAnchorGiftList()
            val uiData =
                CoroutineLauncher.runOn(AppDispatchers.io) { AnchorGiftUiDataCollector(model, data).collect() }
            model.setState {
                copy(panelState = uiData as GiftPanelState)
            }
            // isFetchingGifts is cleared on success and on failure alike.
            model.isFetchingGifts = false
        } catch (th: Throwable) {
            model.setState {
                copy(panelState = th.toLoadableState())
            }
            model.isFetchingGifts = false
        }
        TraceSection.leave("GiftAnchorPanelGiftPageCenterViewModel@7747.fetchAnchorGiftList\$1")
    }
}
