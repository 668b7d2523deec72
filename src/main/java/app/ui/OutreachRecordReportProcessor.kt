/*
 * Chain step that submits the data's item for reporting and clears its click report info once the
 * submit succeeds. A missing or unavailable item stops the chain.
 */
package app.ui

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem

object OutreachRecordReportProcessor : ChainHandler<OutreachReportData> {

    override fun handle(chain: ProcessChain) {
        val data = chain.data as OutreachReportData
        val item = data.item ?: return
        if (!item.available()) {
            OutreachLog.logInfo("OutreachRecordReportProcessor: cache is unavailable, can not be reported!")
            return
        }
        val onReported = { success: Boolean ->
            if (success) {
                (chain.data as OutreachReportData).item?.clickReportInfo?.clear()
            }
        }
        val shouldReport = { record: OutreachFlowReportItem -> record.available() }
        ReportSubmitterB.submit(listOf(item), shouldReport, onReported)
        chain.proceed()
    }
}
