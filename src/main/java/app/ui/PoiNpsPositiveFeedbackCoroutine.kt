/*
 * After a three-second pause, auto-dismisses one NPS prompt: if the cell's view model list still
 * holds it, an auto exit event is logged and the item is removed.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsNpsItemCell

import kotlinx.coroutines.delay

suspend fun handlePositiveFeedback(poiNpsInfo: PoiReviewsApi.PoiNpsInfo?, cell: PoiReviewsNpsItemCell) {
    // 等3s
    delay(3000)

    if (poiNpsInfo != null) {
        // 找到指定的 NPS 引导
        val list = cell.getViewModel().listGetAll()

        // 删掉指定的 NPS 引导
        if (list != null && list.contains(poiNpsInfo)) {
            // The contains check skips an item already removed during the wait, so no second exit
            // event is sent for it.
            PoiEvents.sendReviewsCsatExit(
                cell.getPageFinder(),
                cell.getViewModel().poiId,
                cell.getViewModel().getEnterFrom(),
                actionType = "auto",
                isClickToStart = if (poiNpsInfo.storeNpsInfo.hasDoClick) "1" else "0"
            )
            cell.getViewModel().listRemoveItem(poiNpsInfo)
        }
    }
}
