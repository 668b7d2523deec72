/*
 * At cold start, moves inflight records saved under the active key into the cold-start key and
 * reports the merged list. Reads, the reset and the write all happen while holding the
 * UnreportedCache monitor, so other code locking that object cannot interleave. The report call
 * runs after the lock is released.
 */
package app.ui

import com.bytedance.keva.Keva
import java.lang.reflect.Type

/**
 * 冷启时，"unreported_items" 中的所有数据回迁到
 * "unreported_items_cold_start" 中
 */
class OutreachColdStartRecoverTask : () -> Unit {
    override fun invoke() {
        val list = mutableListOf<OutreachInflightRecord?>()
        synchronized(UnreportedCache) {

            val type: Type = InflightRecordListType().type

            // A read or parse failure becomes null, so that key's content is dropped instead of
            // stopping the move.
            val lastActiveCache: List<OutreachInflightRecord?>? = try {
                val json = UnreportedCache.keva().getString("unreported_items", "[]")
                GsonFactory.gson().fromJson(json, type)
            } catch (e: Exception) {
                OutreachLog.logDebug(
                    StringBuilder().append("OutreachRecordCache recoverForColdStart lastActiveCache trans error:")
                        .append(e.message).toString()
                )
                null
            }

            val oldCache: List<OutreachInflightRecord?>? = try {
                val json = UnreportedCache.keva().getString("unreported_items_cold_start", "[]")
                GsonFactory.gson().fromJson(json, type)
            } catch (e: Exception) {
                OutreachLog.logDebug(
                    StringBuilder().append("OutreachRecordCache recoverForColdStart oldCache trans error:")
                        .append(e.message).toString()
                )
                null
            }

            // The active key is reset before the write below; if that write fails, the active
            // records remain only in the in-memory list that is reported.
            UnreportedCache.keva().storeString("unreported_items", "[]")

            // Active records come first, then the older cold-start leftovers: 2 active plus 3 old
            // gives a list of 5.
            if (lastActiveCache != null) {
                list.addAll(lastActiveCache)
            }
            if (oldCache != null) {
                list.addAll(oldCache)
            }

            try {
                val keva: Keva = UnreportedCache.keva()
                keva.storeString("unreported_items_cold_start", GsonFactory.gson().toJson(list))
            } catch (e: Exception) {
                OutreachLog.logDebug(
                    StringBuilder().append("OutreachRecordCache recoverForColdStart oldCache json error:")
                        .append(e.message).toString()
                )
            }

            // Returning inside synchronized releases the lock, and nothing is reported when both
            // keys were empty or unreadable.
            if (list.isEmpty()) {
                return
            }
        }


        OutreachDynamicReportApi.report(
            list,
            {},
            {},
        )
    }


}
