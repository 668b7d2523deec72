/*
 * Counts how often each oid is built, once in a global map and once per page key, and sends JSON
 * snapshots of those counts to the hub's monitor reporter. addBuildCostTime runs addGlobalCost and
 * then addPageCost, catching and logging any exception in debug builds, and flips sampled
 * afterwards. Both helpers read the same sampled value, so a call either reports both snapshots or
 * neither, and reports alternate with silent calls.
 */
package app.ui

import com.ss.android.ugc.aweme.nxet.vtree.monitor.bean.PageCostTimeInfo
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * [addBuildCostTime] records per-OID costs globally and per-page and reports.
 */
object CostTimeReporter2 {

    /**
     * Maps oid to build count across all pages; the whole map is serialized on each sampled call.
     */
    val globalCounts = ConcurrentHashMap<String, Int>()

    @Volatile
    var reporting = false
    /**
     * One entry per page key, found by linear scan; entry counts only grow.
     */
    val pageCostTimes = ArrayList<PageCostTimeInfo>()
    /**
     * Starts true, so the first call reports and the second does not.
     */
    var sampled = true

    fun addBuildCostTime(oid: String, pageKey: String) {
        try {
            addGlobalCost(oid)
            addPageCost(oid, pageKey)
        } catch (e: Exception) {
            if (EventHub2.isDebug) {
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder().append("addBuildCostTime ex: ")
                        .append(e)
                )
            }
        }

        // Flipped after both helpers and outside the try, so an exception still advances the
        // alternation.
        sampled = !sampled
    }

    fun addPageCost(oid: String, pageKey: String) {
        var found = false
        // Only the first entry with a matching pageOid is updated, so each key keeps a single
        // entry.
        for (e in pageCostTimes) {
            if (e.pageOid == pageKey) {
                found = true
                e.totalCount = e.totalCount + 1
                e.full[oid] = (e.full[oid] ?: 0) + 1
                break
            }
        }
        if (!found) {
            val newInfo = PageCostTimeInfo()
            newInfo.pageOid = pageKey
            newInfo.totalCount = 1
            newInfo.full[oid] = 1
            pageCostTimes.add(newInfo)
        }

        if (sampled) {
            val copy = pageCostTimes
            ListSorter2.sort(copy)
            val payload = JSONObject()
            payload.put("monitor_type", "rootPageVTreePerf")
            // With 15 pages, the map holds the first 10 in the order ListSorter2 leaves, because
            // the size check runs after each insert.
            val limit = 10
            val map = HashMap<String, Map<String, Int>>()
            for (entry in copy) {
                map[entry.pageOid] = entry.full
                if (map.size >= limit) break
            }
            payload.put("full", JSONObject(map))
            val jsonString = ViewUtils5.toJsonString(payload)
            // An empty serialization result skips the debug log and the report.
            if (jsonString.isEmpty()) return

            if (EventHub2.isDebug) {
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder().append("handleTopPageCostTime jsonString: ")
                        .append(jsonString)
                )
            }
            EventHub2.hub?.monitorReporter?.report(jsonString, "rootPageVTreePerf")
        }
    }

    fun addGlobalCost(oid: String) {
        // A missing oid counts from 0, so its first build stores 1.
        globalCounts[oid] = (globalCounts[oid] ?: 0) + 1

        if (sampled) {
            val payload = JSONObject()
            payload.put("monitor_type", "globalVTreePerf")
            payload.put("full", JSONObject(globalCounts))
            val jsonString = ViewUtils5.toJsonString(payload)
            if (jsonString.isEmpty()) return

            if (EventHub2.isDebug) {
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder().append("handleTotalCostTime jsonString: ")
                        .append(jsonString)
                )
            }
            EventHub2.hub?.monitorReporter?.report(
                jsonString,
                "globalVTreePerf"
            )
        }
    }
}
