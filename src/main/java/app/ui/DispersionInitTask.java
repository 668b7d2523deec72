/*
 * Runnable that performs the dispersion module's startup in a fixed order. It loads the rule list,
 * builds the trigger map once, and restores the visit-time cache and the record cache from
 * key-value storage. When the sync gate is open and sync is enabled, it either asks the server to
 * compare an MD5 of local records or starts a full sync at once. The MD5 reply travels through
 * Md5CheckCallback into FullSyncDecider. Only after all of this does it mark init as done and
 * refresh each record's state, because those steps rely on the restored caches.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.outreach.dispersion.data.DispersionModel;
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachGroupModel;
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachMultiGroupListModel;
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecordSnapshot;
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecordSyncRequestParams;
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachSyncConfigModel;
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordConfig;
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData;
import com.ss.android.ugc.aweme.outreach.dispersion.synchronize.OutreachRecordSyncApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DispersionInitTask implements Runnable {

    public final DispersionModel model;

    public DispersionInitTask(DispersionModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        SystemTrace.TraceBegin("DispersionManager@4571.initInternal$1");
        try {
            initInternal();
        } catch (Throwable th) {
            // Errors that ExceptionFilter marks ignorable are swallowed so startup can continue;
            // any other error is rethrown and TraceEnd is then skipped.
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        SystemTrace.TraceEnd("DispersionManager@4571.initInternal$1");
    }

    public final void initInternal() {
        DispersionFlag.model = DispersionDefaults.defaultMode;
        // Rules are built before the caches load, because the record-state updates at the end
        // match records against these rules.
        DispersionManager.initRuleList(model);
        // The initialized flag makes the trigger map a one-time build; later runs keep the
        // existing map.
        if (!OutreachTriggerCache.initialized) {
            HashMap<OutreachType, HashMap<String, OutreachConfigData>> map = new HashMap<>();
            // In multi-group mode, each group list fills the shared map under its own groupKey;
            // otherwise the single dataGroupList is added with a null group key.
            if (OutreachRecorder.multiGroupEnabled) {
                List<OutreachMultiGroupListModel> multiGroupList = model.multiGroupList;
                if (multiGroupList != null) {
                    for (OutreachMultiGroupListModel groupListModel : multiGroupList) {
                        List<OutreachGroupModel> dataGroupList = groupListModel.dataGroupList;
                        OutreachTriggerCache.fillGroupMap(groupListModel.groupKey, map, dataGroupList);
                    }
                }
            } else {
                OutreachTriggerCache.fillGroupMap(null, map, model.dataGroupList);
            }
            // The map is published first and the flag set afterwards, so the flag is only true
            // once triggerMap is filled.
            OutreachTriggerCache.triggerMap = map;
            OutreachTriggerCache.initialized = true;
        }
        // 以下部分日志文本仅构建，未输出
        try {
            // Reads the JSON visit cache that SaveVisitTimeTask writes under outreach_time_cache,
            // using an empty string when the key is missing.
            String timeCache = ((Keva) DispersalRuleChecker.timeKeva.getValue()).getString("outreach_time_cache", "");
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("initTimeWindowFromCache, timeCache = ").append(timeCache)
                    .append(", isInitFromLogout = ").append(DispersalRuleChecker.initFromLogout));
            if (TextUtil.isNotEmpty(timeCache)) {
                DispersalRuleChecker.visitCache = (VisitCache) GsonHolder6.getGson().fromJson(timeCache, VisitCache.class);
                // Gson can return null for a blank or null JSON value, so a fresh VisitCache is
                // used instead of keeping a null.
                if (DispersalRuleChecker.visitCache == null) {
                    DispersalRuleChecker.visitCache = new VisitCache();
                }
            } else {
                DispersalRuleChecker.visitCache = new VisitCache();
            }
            VisitCache cache = DispersalRuleChecker.visitCache;
            // Restored JSON may lack these lists, so empty lists are put in to let later code add
            // to them without null checks.
            if (cache != null && cache.visitDays == null) {
                cache.visitDays = new ArrayList<>();
            }
            VisitCache cache1 = DispersalRuleChecker.visitCache;
            if (cache1 != null && cache1.visitTimes == null) {
                cache1.visitTimes = new ArrayList<>();
            }
            // The logout flag is read and then cleared so it affects only this one init;
            // updateVisitToday gets true on a normal start and false after logout.
            boolean initFromLogout = DispersalRuleChecker.initFromLogout;
            DispersalRuleChecker.initFromLogout = false;
            DispersalRuleChecker.updateVisitToday(!initFromLogout);
        } catch (Exception e) {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("initTimeWindowFromCache exception: ").append(e));
        }
        try {
            String recordCache = OutreachRecordManager.getKeva().getString("outreach_record_cache", "");
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("initRecordFromCache, cache = ").append(recordCache));
            if (TextUtil.isNotEmpty(recordCache)) {
                OutreachRecordConfig config;
                try {
                    // A corrupt cache sets cacheParseFailed and falls through with a null config,
                    // which the null check below replaces with an empty one.
                    config = (OutreachRecordConfig) GsonHolder6.getGson().fromJson(recordCache, OutreachRecordConfig.class);
                } catch (Exception e) {
                    OutreachRecordManager.cacheParseFailed = true;
                    config = null;
                }
                OutreachRecordManager.recordConfig = config;
            }
            // An empty recordCache leaves any existing recordConfig in place; only a null config
            // is replaced with an empty record list.
            if (OutreachRecordManager.recordConfig == null) {
                ArrayList<OutreachRecordData> list = new ArrayList<>();
                OutreachRecordManager.recordConfig = new OutreachRecordConfig(list);
                DispersionLog.logDispersion("initRecordFromCache recordConfig is null");
            } else {
                // Pending unsynced records are restored from cache only when sync is enabled and a
                // record config exists.
                if (OutreachSyncManager.isSyncEnabled()) {
                    OutreachSyncManager.getSyncStartTime();
                    SyncRecordStore.initFromCache();
                }
                OutreachRecordManager.loadRecords();
            }
        } catch (Exception e) {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("initRecordFromCache exception: ").append(e));
        }
        if (SyncGate.isOpen()) {
            if (OutreachSyncManager.isSyncEnabled()) {
                // The stored flag is copied into SyncRecordStore.lastFullSyncFlag and tested in
                // one step; a missing key counts as true and leads to an MD5 check, while false
                // starts a full sync straight away.
                if (SyncRecordStore.lastFullSyncFlag = OutreachRecordManager.getKeva().getBoolean("last_full_sync_flag", true)) {
                    long startTime = OutreachSyncManager.getSyncStartTime();
                    FullSyncDecider decider = new FullSyncDecider();
                    String syncRecordStr = RecordSyncManager.buildSyncRecordString(startTime);
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("checkMD5, startTime: ").append(startTime)
                            .append(", syncRecordStr: ").append(syncRecordStr));
                    // The MD5 of the record string built from startTime lets the server judge
                    // whether its copy matches, without the records themselves being sent.
                    String md5 = Md5Utils.md5(syncRecordStr);
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("checkMD5, get MD5: ").append(md5));
                    SyncParamsBuilder paramsBuilder = new SyncParamsBuilder();
                    Long boxedStartTime = startTime;
                    Long visitTime = DispersalRuleChecker.getLatestVisitTime();
                    // The snapshot carries the MD5, the sync start time and the latest visit time;
                    // records stays null because this request is only a check.
                    paramsBuilder.snapshot = new OutreachRecordSnapshot(md5, boxedStartTime, visitTime);
                    CallbackFunction callbackFunction = new CallbackFunction(decider);
                    paramsBuilder.syncType = SyncType.CHECK_MD5.getType();
                    OutreachRecordSyncRequestParams params = paramsBuilder.build();
                    ListenableFuture future = OutreachRecordSyncApi.API.recordSync(params);
                    Md5CheckCallback callback = new Md5CheckCallback(callbackFunction);
                    InlineExecutor executor = InlineExecutor.INSTANCE;
                    // When the future completes, its result goes to Md5CheckCallback, which hands
                    // a Boolean through CallbackFunction to FullSyncDecider to choose between
                    // full, incremental or no sync.
                    future.addListener(new FutureCallbackRunnable<>(future, callback), executor);
                } else {
                    // Retry count for the full sync comes from the sync config, which
                    // SyncConfigSupplier2 backs with a default when no setting exists.
                    RecordSyncManager.startSync(SyncType.FULL_SYNC, ((OutreachSyncConfigModel) OutreachSyncManager.syncConfig.getValue()).getRetryTimes());
                }
            }
        }
        // initDone is set even when sync is skipped or the cache steps failed, since those
        // failures are caught above.
        OutreachRecorder.initDone = true;
        if (DispersionSwitch.isEnabled()) {
            // Each loaded record is re-evaluated against the freshly built rules, but only while
            // the dispersion switch is on.
            for (OutreachRecordData data : OutreachRecordStore.records) {
                DispersionManager.updateRecordState(data, true, false);
            }
        }
    }
}
