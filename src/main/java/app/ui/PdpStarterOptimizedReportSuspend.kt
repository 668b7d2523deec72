/*
 * Reports the supplied PDP enter parameter with code 3. The call is wrapped in a begin/end trace
 * section with a matching label.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

class PdpStarterOptimizedReportSuspend(
    private val param: IPdpStarter.PdpEnterParam
){
    suspend fun run() {
        TraceLogger.begin("PdpStarterOptimized@4303.report\$5")
        PdpEnterReporter.report(param, 3)
        TraceLogger.end("PdpStarterOptimized@4303.report\$5")
    }
}
