/*
 * Sends the trade-entrance request through getInboxEntranceInfo and discards the result, so a call
 * that throws an Exception does not propagate it to the caller.
 */
package app.ui

import com.ss.android.ugc.profile.business.commerce.OrderCenterGuideDialogRepository
import com.ss.android.ugc.profile.business.commerce.ReportTradeEntranceRequest

suspend fun reportOrderCenterGuideDialogShowed(
    request: ReportTradeEntranceRequest
) {
    try {
        OrderCenterGuideDialogRepository.instance.api
            .getInboxEntranceInfo(request)
    } catch (e: Exception) {
        // ignore
    }
}
