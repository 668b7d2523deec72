/*
 * At cold start, moves flow report items saved under the active key of OutreachRecordCache's store
 * into its cold-start key, then sends the merged list through OutreachFlowReportApi. All store
 * access happens under the OutreachRecordCache monitor. The report runs outside the lock with
 * callbacks that do nothing, so the cold-start key keeps what was written here.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem
import java.lang.reflect.Type

/**
 * 流式通知包上报缓存，冷启时，将
 * "outreach_record_flow_report_cache" 中的数据回迁到 "outreach_record_flow_report_cache_cold_start" 中
 */
class OutreachFlowReportColdStartRecoverTask : () -> Unit {
    override operator fun invoke() {
        val list = mutableListOf<OutreachFlowReportItem?>()
        synchronized(OutreachRecordCache) {
            val type: Type = FlowReportItemListType().type
            // A failing read or parse becomes null and is left out of the merge; the error text
            // goes to the debug log.
            val lastActiveCache: List<OutreachFlowReportItem?>? = try {
                val json = OutreachRecordCache.keva().getString("outreach_record_flow_report_cache", "[]")
                GsonFactory.gson().fromJson(json, type)
            } catch (e: Exception) {
                OutreachLog.logDebug(
                    StringBuilder().append("OutreachRecordCache recoverForColdStart lastActiveCache trans error:")
                        .append(e.message).toString()
                )
                null
            }
            val oldCache: List<OutreachFlowReportItem?>? = try {
                val json = OutreachRecordCache.keva().getString("outreach_record_flow_report_cache_cold_start", "[]")
                GsonFactory.gson().fromJson(json, type)
            } catch (e: Exception) {
                OutreachLog.logDebug(
                    StringBuilder().append("OutreachRecordCache recoverForColdStart oldCache trans error:")
                        .append(e.message).toString()
                )
                null
            }

            // The active key is cleared whatever was read, so an unreadable active entry is
            // discarded.
            OutreachRecordCache.keva().storeString("outreach_record_flow_report_cache", "[]")

            // Order is active first, then leftovers: active [a] and cold-start [b, c] give [a, b,
            // c].
            if (lastActiveCache != null) {
                list.addAll(lastActiveCache)
            }
            if (oldCache != null) {
                list.addAll(oldCache)
            }
            try {
                val keva: Keva = OutreachRecordCache.keva()
                keva.storeString("outreach_record_flow_report_cache_cold_start", GsonFactory.gson().toJson(list))
            } catch (e: Exception) {
                OutreachLog.logDebug(
                    StringBuilder().append("OutreachRecordCache recoverForColdStart oldCache json error:")
                        .append(e.message).toString()
                )
            }

            // An empty merge ends the task with no report call.
            if (list.isEmpty()) {
                return
            }

        }

        OutreachFlowReportApi.report(
            list,
            {},
            {},
        )
    }


}
