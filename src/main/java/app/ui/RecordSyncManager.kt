package app.ui

import app.task.SyncRunnable
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecordSnapshot
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecords
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachSyncConfigModel
import com.ss.android.ugc.aweme.outreach.dispersion.data.SyncOutreachModel
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData
import com.ss.android.ugc.aweme.outreach.dispersion.synchronize.OutreachRecordSyncApi
import com.ss.android.ugc.aweme.outreach.dispersion.synchronize.SyncAPI
import java.util.concurrent.ConcurrentSkipListSet
import kotlin.jvm.internal.AFwS267S0000000_30
import kotlin.jvm.internal.AwS164S0101000_30
import kotlin.jvm.internal.AwS176S0101000_30

object RecordSyncManager {
    var syncInProgress: Boolean = false
    var pendingTask: AwS164S0101000_30? = null
    var lastSyncTime: Long = 0

    fun getSyncedRecordStr(startTime: Long): String {
        val syncRecords = ArrayList<SyncOutreachModel>()
        for (item in SyncRecordStore.recordsByState(SyncState4.SYNCED)) {
            syncRecords.add(
                SyncOutreachModel(
                    item.key, item.outreachType, item.scene, item.sessionId,
                    item.showTimeMiles ?: 0L, item.triggerId, item.logId
                )
            )
        }
        val recordStr = GsonProtectorUtils.toJson(SyncGsonHolder.GSON, syncRecords)
        return recordStr.replace(Regex("\\s+"), "")
    }

    fun sync(syncType: SyncType, triggerFrequency: Int) {
        if (!OutreachSyncManager.sync()) {
            return
        }

        val recordSet = SyncRecordStore.syncingRecords
        SyncRecordStore.lastFullSyncFlag = OutreachRecordStore.syncPrefs.getBoolean("last_full_sync_flag", true)

        if (!SyncRecordStore.lastFullSyncFlag || syncType != SyncType.INCREMENTAL_SYNC) {
            syncInProgress = true

            SyncRecordStore.syncedRecords.addAll(recordSet)
            SyncRecordStore.syncedRecords.addAll(SyncRecordStore.pendingRecords)
            recordSet.clear()
            SyncRecordStore.pendingRecords.clear()
            SyncRecordStore.moveRecordsTo(SyncState4.SYNCING)

            val syncRecords = toRecords(SyncRecordStore.recordsByState(SyncState4.SYNCED))

            val syncParams = SyncParamsBuilder().apply {
                records =
                    syncRecords
                this.snapshot = OutreachRecordSnapshot("", OutreachSyncManager.syncTimestamp(), OutreachTimeUtil.getServerTimeMillis())
                this.syncType = SyncType.FULL_SYNC.type
            }.build()

            val serviceBaseUrl = SyncAPI.BASE_URL
            var syncResult = OutreachRecordSyncApi.api.recordSync(syncParams)
            val callback = FullSyncCallback(AFwS267S0000000_30.`get$arr$`(32))
            syncResult.addListener(FutureCallbackAdapter(syncResult, callback), DirectExecutor3.INSTANCE)
            return
        }

        if (syncInProgress) {
            if (pendingTask == null) {
                pendingTask = AwS164S0101000_30(syncType, triggerFrequency, 5)
            }
            return
        }

        val timeSinceLastSync = System.currentTimeMillis() - lastSyncTime
        val registryValue = OutreachSyncManager.syncConfig.value as OutreachSyncConfigModel
        if (!(timeSinceLastSync >= registryValue.minInterval * 1000L)) {
            val delayMillis = registryValue.minInterval * 1000L - timeSinceLastSync
            ViewUtils5.postDelayed(delayMillis, MainHandlerProvider3.instance, SyncRunnable(triggerFrequency, syncType, 2))
            return
        }

        val pendingSnapshot = SyncRecordStore.pendingRecords
        if (pendingSnapshot.isEmpty()) {
            return
        }

        val snapshotStartTime = OutreachSyncManager.syncTimestamp()
        val syncedRecordStr = getSyncedRecordStr(snapshotStartTime)

        val snapshotMd5 = Md5Util.md5Hex(syncedRecordStr)

        recordSet.addAll(SyncRecordStore.pendingRecords)
        SyncRecordStore.pendingRecords.clear()

        val syncRecords = toRecords(SyncRecordStore.recordsByState(SyncState4.SYNCING))

        syncInProgress = true

        val syncParams = SyncParamsBuilder().apply {
            records = syncRecords
            snapshot = OutreachRecordSnapshot(snapshotMd5, snapshotStartTime, OutreachTimeUtil.getServerTimeMillis())
            this.syncType = syncType.type
        }.build()

        val serviceBaseUrl2 = SyncAPI.BASE_URL
        val hasAddedRecords = !syncParams.records?.addList.isNullOrEmpty()
        if (hasAddedRecords) {
            val callback = IncrementalSyncCallback(
                AwS176S0101000_30(triggerFrequency, snapshotStartTime, syncedRecordStr, snapshotMd5, syncType, 0)
            )
            var syncResult = OutreachRecordSyncApi.api.recordSync(syncParams)
            syncResult.addListener(FutureCallbackAdapter(syncResult, callback), DirectExecutor3.INSTANCE)
            return
        }
        DispersionLog.logger.logDispersion("record is null or empty")
    }

    fun toRecords(records: ConcurrentSkipListSet<OutreachRecordData>): OutreachRecords {
        val syncModels = ArrayList<SyncOutreachModel>()
        for (record in records) {
            syncModels.add(record.transToSyncModel())
        }
        return OutreachRecords(syncModels)
    }
}
