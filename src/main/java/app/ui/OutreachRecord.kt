/*
 * Helpers for the unified-upload path. flushCacheRecords posts a save of a snapshot of
 * OutreachRecordCache. reportRecord acts only when unified upload is enabled for the type and its
 * upload keys include the outreach key: it then flushes, and for a report action it submits the
 * item and removes its cached record once the submit succeeds. An event that fails the config
 * check is logged instead.
 */
package app.ui

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem
import com.ss.android.ugc.aweme.report.OutreachInfo

import java.util.concurrent.CopyOnWriteArrayList

fun flushCacheRecords() {
    val records = OutreachRecordCache.instance.cacheRecords.values.toList()
    // The save works on this copy, not on the live map.
    val snapshot = CopyOnWriteArrayList(records)
    val handler: BPEAHandler = ReportHandlerHolder.handler
    val saveTask = { OutreachRecordCache.instance.saveRecords(snapshot) }
    ViewUtils5.postRunnable(handler, ReportHandlerTask(saveTask))
}

fun reportRecord(action: OutreachActionType, recordItem: ReportKeyProvider, info: OutreachInfo, item: OutreachFlowReportItem) {
    val outreachType = info.outreachType
    val outreachKey = info.outreachKey
    val config = OutreachConfigHelper.findCustomConfig(outreachType)
    if (config != null) {
        val abilities = config.abilities
        if (abilities != null && outreachKey != null) {
            val unifiedUpload = abilities.unifiedUploadRecords
            if (unifiedUpload != null && unifiedUpload.enable) {
                val uploadKeys = unifiedUpload.uploadKeys
                if (uploadKeys != null && uploadKeys.contains(outreachKey)) {
                    flushCacheRecords()
                    // Other actions only flush and are not submitted.
                    if (action == OutreachActionType.REPORT) {
                        val onReported = { success: Boolean ->
                            if (success) {
                                OutreachRecordCache.instance.removeRecord(recordItem.key)
                            }
                        }
                        // Only available records pass the submitter's filter.
                        val shouldReport = { record: OutreachFlowReportItem -> record.available() }
                        ReportSubmitter.submit(listOf(item), shouldReport, onReported)
                    }
                    return
                }
            }
        }
    }
    OutreachLog.logInfo(
        "OutreachRecordData: report filter by config. status=${action.ordinal}, ${info.outreachType}, ${info.outreachKey}"
    )
}
