/*
 * Implements IOutreachFrequency: it records outreach events, answers rule-hit checks and builds
 * client info that lists blocked items. Each record call runs a process chain whose first step,
 * OutreachRecordCreator, finds or creates the item for the key. The keyed and detail variants end
 * by updating the rule cache through RuleCacheUpdateProcessor, which shares the pendingTasks list.
 * The record store and the rule manager are built lazily on first access. flush and release launch
 * a store flush on the store's coroutine scope; release first marks the store closed and cancels
 * any pending flush.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.frequency.model.CommonFrequencyClientInfo
import com.ss.android.ugc.aweme.frequency.model.FrequencyProtocol
import com.ss.android.ugc.aweme.frequency.model.NotAllowOutreachItemInfo
import com.ss.android.ugc.aweme.frequency.model.OutreachFrequencyInfo
import com.ss.android.ugc.aweme.frequency.model.RuleHitState
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem
import com.ss.android.ugc.aweme.report.OutreachInfo

import java.text.SimpleDateFormat

import kotlinx.coroutines.launch

class OutreachFrequencyImpl2(
    @JvmField val context: Context?,
    @JvmField val protocol: FrequencyProtocol?,
    @JvmField val taskExecutor: TaskExecutor8?
) : IOutreachFrequency {

    constructor() : this(null, null, null)

    @JvmField val outreachContextLazy = lazy(OutreachContextFactory(this))
    @JvmField val ruleCacheLazy = lazy(OutreachRecorderFactory())
    /**
     * Synchronized so concurrent first accesses build a single store; the store may still be null,
     * which every caller here checks.
     */
    @JvmField val recordStoreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, OutreachFrequencyInitializer(this))
    @JvmField val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss")
    @JvmField val pendingTasks = ArrayList<RecordListener>()

    val recordStore: OutreachFlowReportCache?
        get() = recordStoreLazy.value

    val ruleCache: OutreachFrequencyManager
        get() = ruleCacheLazy.value

    override fun flush() {
        val syt = recordStore
        if (syt != null) {
            syt.scope.launch { syt.flushRecords() }
        }
    }

    override fun init() {
        // Reading the property is enough to run the store initializer.
        recordStore
    }

    override fun release() {
        val syt = recordStore
        if (syt != null) {
            // Once closed is set, OutreachRecordCreator keeps new records in memory but stops
            // storing them, so this final flush is the last write.
            syt.closed = true
            syt.pendingFlush?.cancel(null)
            syt.scope.launch { syt.flushRecords() }
        }
    }

    override fun getReportItems(
        outreachType: String
    ): List<OutreachFlowReportItem> {
        val unifiedUpload = OutreachConfigHelper.findCustomConfig(outreachType)?.abilities?.unifiedUploadRecords
        // Only types with unified upload enabled expose records, and otherwise the list is empty;
        // items without outreachInfo never match the type filter.
        if (unifiedUpload != null && unifiedUpload.enable) {
            val cacheMap = OutreachRecordCache.instance.cacheRecords
            return cacheMap.filter { it.value.outreachInfo?.outreachType == outreachType }
                .map { it.value }
                .toList()
        }
        return emptyList()
    }

    override fun recordOutreach(
        recordItem: ReportKeyProvider,
        info: OutreachInfo
    ) {
        // Unlike the keyed and detail variants, this chain does not update the rule cache.
        ProcessChainFactory.create(
            OutreachRecordData2(recordItem, info),
            listOf(OutreachRecordCreator(recordStore), OutreachRecordProcessor)
        ).proceed()
    }

    override fun buildClientInfo(
        keyResolver: ReportKeyResolver,
        outreachType: String,
        storageKey: String?
    ): CommonFrequencyClientInfo? {
        val recordsClipping = OutreachConfigHelper.findCustomConfig(outreachType)?.abilities?.recordsClipping
        // Returns null when records clipping is not enabled for the type.
        if (recordsClipping != null && recordsClipping.enable) {
            // Checkers are looked up by type, then storage key. Each is evaluated against the
            // resolved cache key, and only hit items are kept, with their rule ids joined by
            // commas. If nothing is stored, itemInfos is null and the result still wraps one info
            // for the type.
            val itemInfos = ruleCache.rules[outreachType]?.get(storageKey)
                ?.map { (key, checker) ->
                    checker.findState(keyResolver.invoke(outreachType, storageKey, key).key, key)
                }
                ?.toList()
                ?.filter { it.isHit == true }
                ?.map { NotAllowOutreachItemInfo(it.outreachKey, it.hitRuleIds?.joinToString(",")) }
            val info = OutreachFrequencyInfo(outreachType, itemInfos)
            return CommonFrequencyClientInfo(listOf(info))
        }
        return null
    }

    override fun recordOutreachWithKey(
        recordItem: ReportKeyProvider,
        info: OutreachInfo,
        triggerScene: String?
    ) {
        ProcessChainFactory.create(
            OutreachRecordData2(recordItem, info, triggerScene),
            listOf(
                OutreachRecordCreator(recordStore),
                OutreachKeyRecordProcessor,
                RuleCacheUpdateProcessor(ruleCache, recordStore, pendingTasks)
            )
        ).proceed()
    }

    override fun checkRuleHit(
        recordItem: FrequencyCacheKey,
        info: OutreachInfo,
        ruleStorageKey: String?,
        reportKey: String?
    ): RuleHitState? {
        val manager = ruleCache
        // A missing key or type returns null before any lookup.
        val outreachKey = info.outreachKey ?: return null
        val outreachType = info.outreachType ?: return null
        val cacheKey = recordItem.key
        // With no checker for this type, storage key and outreach key, a non-hit state with no
        // rule ids is returned.
        val state = manager.rules[info.outreachType]?.get(ruleStorageKey)?.get(outreachKey)
            ?.findState(cacheKey, outreachKey)
            ?: RuleHitState(cacheKey, outreachKey, false, null, null, System.currentTimeMillis())
        if (state.isHit == true) {
            val ruleStrategy = state.ruleStrategy
            val hitRuleIds = state.hitRuleIds?.joinToString(",")
            // Includes the storage key, type, key, strategy, rule ids and report key, so a change
            // in any of them is reported again.
            val reportedKey =
                "$ruleStorageKey-$outreachType-$outreachKey-null-$ruleStrategy-$hitRuleIds-$reportKey"
            // Each distinct hit is reported only once
            val reportedKeys = RuleHitReportCache.reportedKeys
            if (reportedKeys[reportedKey] != true) {
                reportedKeys[reportedKey] = true
                // Reporting runs on a background executor, so the check returns without waiting
                // for it.
                ExecutorProvider.backgroundExecutor().submit(
                    RuleHitReportTask(ruleStorageKey, outreachType, outreachKey, ruleStrategy, hitRuleIds, reportKey)
                )
            }
        }
        return state
    }

    override fun recordOutreachDetail(
        recordItem: ReportKeyProvider,
        info: OutreachInfo,
        triggerScene: String?,
        ruleStorageKey: String?,
        ruleHitState: String?
    ) {
        // Same chain as recordOutreachWithKey apart from the middle step; it also carries the
        // storage key and hit state in the data.
        ProcessChainFactory.create(
            OutreachRecordData2(recordItem, info, triggerScene, ruleStorageKey, ruleHitState),
            listOf(
                OutreachRecordCreator(recordStore),
                OutreachDetailRecordProcessor,
                RuleCacheUpdateProcessor(ruleCache, recordStore, pendingTasks)
            )
        ).proceed()
    }
}
