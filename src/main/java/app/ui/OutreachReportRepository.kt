/*
 * Maps flow report items to and from cached Room rows and forwards storage calls to an optional
 * DAO. Items are keyed by their outreach type; toCacheItem serialises the nested info objects to
 * JSON with fallbacks, and toPair parses them back. When the DAO is null, inserts and page loads
 * do nothing, removals yield an empty list and counts yield zero.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem
import com.ss.android.ugc.aweme.report.OutreachInfo
import com.ss.android.ugc.aweme.report.ShowReportInfo
import java.lang.reflect.Type
import kotlin.Pair

/**
 * outreach 记录上报缓存
 */
class OutreachReportRepository(
    val dao: FrequencyDao?,
) : CacheRoomDao<String, OutreachFlowReportItem> {

    val gson: Gson = GsonProvider.gson()

    /**
     * Gson needs this reflected list type to rebuild the generic click report list, which a plain
     * class token cannot describe.
     */
    val clickType: Type = ClickReportInfoListType().type

    override fun keyOf(cache: OutreachFlowReportItem): String? = cache.outreachInfo?.outreachType

    override suspend fun insertAll(items: List<CachedOutreachRecord>) {
        if (items.isEmpty()) return


        dao?.replaceAll(items)
    }

    override fun CachedOutreachRecord.toPair(): Pair<String, OutreachFlowReportItem> {
        val item: OutreachFlowReportItem = OutreachFlowReportItem(
            GsonProtectorUtils.fromJson(gson, outreachInfoJson, OutreachInfo::class.java),
            null,
            triggerScene,
            triggerSession,
            GsonProtectorUtils.fromJson(gson, showReportInfoJson, ShowReportInfo::class.java),
            GsonProtectorUtils.fromJson(gson, clickReportInfoListJson, clickType)
        )
        // The pair is keyed by the row's uniqueKey, not by the outreach type that keyOf returns.
        return uniqueKey to item
    }

    override suspend fun removeItems(servingKeys: Set<String>?): Collection<CachedOutreachRecord> {
        return when {
            // A null or empty key set returns the rows from queryAll instead of deleting by key;
            // otherwise only the named rows are passed to deleteItems.
            servingKeys == null || servingKeys.isEmpty() -> dao?.queryAll()

            else -> dao?.deleteItems(servingKeys.toList())
        } ?: emptyList()
    }

    override suspend fun countItems(type: String?): Int {
        return when {
            // A null type counts as zero without a query.
            type == null -> 0

            else -> dao?.countByType(type)
        } ?: 0
    }

    override suspend fun loadPage(size: Int, type: String?) {
        // Nothing is queried for a null type or a size of zero or less.
        if (type != null && size > 0) {
            dao?.queryPage(size, type)
        }
    }

    override fun toCacheItem(
        reportTime: Long,
        key: String,
        item: OutreachFlowReportItem,
    ): CachedOutreachRecord {
        return CachedOutreachRecord(
            uniqueKey = key,
            reportTime = reportTime,
            outreachKey = item.outreachInfo?.outreachKey,
            outreachType = item.outreachInfo?.outreachType,
            triggerScene = item.triggerScene,
            triggerSession = item.triggerSession,
            showReportInfoJson = try {
                // Each field is serialised on its own; a failure stores an empty JSON object or
                // array for that field only, so one bad field does not lose the whole row.
                gson.toJson(item.showReportInfo, ShowReportInfo::class.java)
            } catch (throwable: Throwable) {
                "{}"
            },
            clickReportInfoListJson = try {
                gson.toJson(item.clickReportInfo)
            } catch (throwable: Throwable) {
                "[]"
            },
            outreachInfoJson = try {
                gson.toJson(item.outreachInfo, OutreachInfo::class.java)
            } catch (throwable: Throwable) {
                "{}"
            })
    }
}
