package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.ordercenter.services.OrderCenterGuideDialogRepository
import com.ss.android.ugc.aweme.ecommerce.ug.ordercenter.services.ReportTradeEntranceRequest

/**
 * Reports that the order center guide dialog was shown.
 * Sends the entrance type through getInboxEntranceInfo; failures are ignored.
 */
private suspend fun OrderCenterGuideDialogRepository.Companion.reportOrderCenterGuideDialogShowed(
    entranceType: Int,
) {
    try {
        // Reading value creates the repository on first use; errors thrown there are also
        // swallowed below.
        val api = OrderCenterGuideDialogRepository.repositoryLazy.value.operator
        val request = ReportTradeEntranceRequest(entranceType)
        // The response is discarded.
        api.getInboxEntranceInfo(request)
    } catch (e: Exception) {
        // silent
    }
}
