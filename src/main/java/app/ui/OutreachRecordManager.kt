/*
 * Keeps the in-memory list of outreach records in a shared config and keeps derived state in step
 * with it. Records enter through recordOutreach, which appends them to the config. When sync is
 * on, recordOutreach also queues each record as unsynced and starts an incremental sync.
 * removeRecord deletes under the DispersionManager class lock and then persists the config on an
 * executor. initRecord must run after recordConfig and the dispersion rules are loaded: it
 * rechecks quotas, marks sync state and rebuilds the per-rule counts that
 * OutreachTimeUtil.isQuotaAvailable reads.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachSyncConfigModel
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordConfig
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData

object OutreachRecordManager {
    /**
     * Holds the Keva store lazily; getKeva casts its value, so the holder must yield a Keva.
     */
    val kevaLazy = LazyFactory.create(OutreachRecordUtilRepo())
    val firstRecordTimeSupplier = LazyFactory.create(FirstRecordTimeSupplier())
    /**
     * Set of type-plus-trigger keys, kept only in memory and filled by addRecordKeyIfAbsent.
     */
    val recordKeys = HashSet<String>()
    /**
     * Shared config whose outreachRecordList every method here reads; while it is null, lookups
     * return null and recording or init is skipped with a log.
     */
    var recordConfig: OutreachRecordConfig? = null
    var isRecordLoaded = false
    var isSynced = false
    val pendingRecords = ArrayList<OutreachRecordData>()

    fun addRecordKeyIfAbsent(
        outreachType: String,
        triggerId: String?
    ): Boolean {
        // The key is plain concatenation, so type "popup" with trigger "7" gives "popup7", and a
        // null trigger appends the text "null".
        val recordKey = "${outreachType}${triggerId}"
        if (recordKeys.contains(recordKey)) {
            return false
        } else {
            recordKeys.add(recordKey)
            return true
        }
    }

    fun findRecord(
        key: String,
        triggerId: String?
    ): OutreachRecordData? {
        // Any exception thrown during the lookup yields null instead of propagating.
        return try {
            val records = recordConfig?.outreachRecordList
            if (records == null || records.isEmpty()) {
                DispersionLog.logDispersion("removeRecord, recordList is null or empty")
                return null
            }
            // The scan holds the same class lock that removeRecord uses for removals. The first
            // record equal on both key and triggerId wins, and the return inside run leaves
            // findRecord itself.
            synchronized(DispersionManager::class.java) {
                records.firstOrNull { record ->
                    (key == record.key) && (triggerId == record.triggerId)
                } ?: run {
                    DispersionLog.logDispersion("has no popup record")
                    return null
                }
            }
        } catch (e: Exception) {
            null
        }
    }


    fun getKeva(): Keva {
        return kevaLazy.getValue() as Keva
    }

    fun initRecord() {
        val records = recordConfig?.outreachRecordList ?: run {
            DispersionLog.logDispersion("initRecord fail, recordList is null")
            return
        }
        // First pass: each record goes through the quota check without locking. Sync-enabled
        // records shown after the sync start time and not yet in the synced set are added to the
        // SYNCED list.
        records.forEach { record ->
            val result = DispersionManager.checkCanShowByQuotaNoLock(record, false, true)
            DispersionLog.logDispersion("updateRuleQuota, result: ${result.code}, ${result.reason}")

            if (RecordSyncManager.isFeatureEnabled() &&
                RecordSyncManager.isSyncEnabledForRecord(record.key, record.outreachType)
            ) {
                val showTimeMiles = record.showTimeMiles
                if (showTimeMiles != null && showTimeMiles > RecordSyncManager.syncStartTime() &&
                    (!CollectionChecks.isNotEmpty(SyncRecordStore.syncedSet) ||
                        !SyncRecordStore.syncedSet.contains(record))
                ) {
                    SyncRecordStore.recordsByState(SyncState.SYNCED).add(record)
                    SyncRecordStore.updateListType(SyncState.SYNCED)
                }
            }
        }

        // Second pass, only when the player setting is false: quotas of rules with a second-based
        // window are refreshed, and matching records are attached to each rule.
        if (!(PlayerSettingsHolderS.getValue() as Boolean)) {
            val rules = DispersionManager.ruleList?.rules
            if (rules != null && !rules.isEmpty()) {
                val size = rules.size
                for (i in 0 until size) {
                    val rule = ListProtector.get(rules, i)
                    val timeWindow = rule.timeWindowDimension
                    if (timeWindow is SecondDimension) {
                        OutreachTimeUtil.updateSecondQuota(timeWindow.count, rule, checkRecords = true)
                    }
                }
            }
        }

        if (OutreachEnabledChecker.isOptimizeRuleEnabled()) {
            val rules = DispersionManager.ruleList?.rules
            // The index is cleared before the rebuild, so with no rules or no records it stays
            // empty and isQuotaAvailable falls back to a full scan for each rule.
            RuleRecordIndex.ruleCounts.clear()
            RuleRecordIndex.ruleRecords.clear()
            if (rules != null && rules.isNotEmpty() && records.isNotEmpty()) {
                rules.forEach { rule ->
                    if (rule.timeWindowDimension is SecondDimension) return@forEach
                    val ruleId = rule.ruleId
                    var count = 0
                    val list = ArrayList<OutreachRecordData>()
                    records.forEach { record ->
                        if (DispersionManager.checkRuleMatched(record, rule)) {
                            count++
                            list.add(record)
                        }
                    }
                    RuleRecordIndex.ruleCounts[ruleId] = count
                    RuleRecordIndex.ruleRecords[ruleId] = list
                }
            }
        }
    }

    fun saveRecordCache(
        record: OutreachRecordData,
        isRemove: Boolean
    ) {
        // Serializes the whole current config, not only the given record, and replaces the stored
        // JSON under one fixed key.
        val json = GsonProtectorUtils.toJson(GsonProvider.get(), recordConfig)
        getKeva().storeString("outreach_record_cache", json)
    }

    fun removeRecord(record: OutreachRecordData) {
        val records = recordConfig?.outreachRecordList
        if (records == null || records.isEmpty()) {
            DispersionLog.logDispersion("removeRecord, recordList is null or empty")
        } else {
            // Removal takes the class lock shared with findRecord; the write to Keva runs later on
            // the executor thread, outside the lock.
            synchronized(DispersionManager::class.java) {
                records.remove(record)
            }
            ExecutorHolder.getExecutor().submit(Runnable {
                saveRecordCache(record, true)
            })
        }
    }

    fun recordOutreach(record: OutreachRecordData) {
        val config = recordConfig ?: run {
            DispersionLog.logDispersion("recordOutreachData, config is null")
            return
        }

        // The record is kept in the config even when sync is off; it is not written to Keva here.
        config.addRecord(record)
        if (RecordSyncSwitch.isEnabled()) {
            val uniqueKey = record.key
            val outreachType = record.outreachType
            if (RecordSyncManager.isSyncEnabledForRecord(uniqueKey, outreachType)) {
                SyncRecordStore.recordsByState(SyncState.UN_SYNCED).add(record)
                SyncRecordStore.updateListType(SyncState.UN_SYNCED)
                // Each newly queued record triggers an incremental sync, with the retry count read
                // from the sync config.
                RecordSyncExecutor.startSync(
                    SyncType.INCREMENTAL_SYNC,
                    (RecordSyncManager.configLazy.getValue() as OutreachSyncConfigModel).retryTimes
                )
            }
        }

        if (OutreachFeatureSwitch.isEnabled()) {
            // Reading the value initializes the lazy holder.
            (firstRecordTimeSupplier.getValue() as Number).toLong()
        }
    }
}
