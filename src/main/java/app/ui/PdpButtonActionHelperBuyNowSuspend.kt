/*
 * Reports the helper's view-model enter parameter with code 1. The call sits between begin and end
 * trace markers that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.PdpButtonActionHelper

class PdpButtonActionHelperBuyNowSuspend(
    private val helper: PdpButtonActionHelper
){
    suspend fun run() {
        TraceLogger.begin("PdpButtonActionHelper@4e85.buyNow\$5")
        val param = helper.viewModel.enterParam
        PdpEnterReporter.report(param, 1)
        TraceLogger.end("PdpButtonActionHelper@4e85.buyNow\$5")
    }
}
