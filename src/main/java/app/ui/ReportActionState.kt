/*
 * Reports action code 5 through the shared report-action repository, between begin and end trace
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ReportActionApi

class ReportActionState {
    suspend fun execute() {
        TraceLogger.begin("ECDuringLiveBroadcasterWidget@b309.showToolTip\$1\$1\$onShow\$2")
        ReportActionApi.repository.reportAction(5)
        TraceLogger.end("ECDuringLiveBroadcasterWidget@b309.showToolTip\$1\$1\$onShow\$2")
    }
}
