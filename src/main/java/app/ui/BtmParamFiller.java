/*
 * Fills BTM tracking fields into an event's JSON. fillBtmParams takes the event's "btm_id",
 * removes it and expands it with buildParams. When the id is empty, it uses fillBackupBtm, which
 * derives a page btm from the current activity or last open page for configured scenes.
 * buildParams collects values from the chain recorder, page recorder, registered appenders and
 * BtmSettings into an ordered map, and putAllOpt copies that map into JSON. Shared state is
 * BtmSettings.settings, the appender list and BackupAddBtmHelper.backupEventMap, which is built
 * once under a lock.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.bcm.impl.model.BcmPageInfo;
import com.bytedance.android.btm.api.model.BtmItemBuilder;
import com.bytedance.android.btm.api.util.LazyKt;
import com.bytedance.android.btm.api.util.LazyNonNull;
import com.bytedance.android.btm.impl.BtmServiceImpl;
import com.bytedance.android.btm.impl.page.model.PageInfo;
import com.bytedance.android.btm.impl.setting.BackupAddBtmEventConfig;
import com.bytedance.android.btm.impl.setting.FeatureModel;
import com.bytedance.android.btm.impl.setting.ParamKV;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.a0;

import org.json.JSONObject;

public final class BtmParamFiller {
    /**
     * Property descriptor passed to appenderList.getValue so the delegate knows which property is
     * being read.
     */
    public static final PropertyInfo<Object>[] $$delegatedProperties = new PropertyInfo[]{new PropertyRefImpl(BtmParamFiller.class, "appenderList", "getAppenderList()Ljava/util/concurrent/CopyOnWriteArrayList;", 0)};
    public static final BtmParamFiller INSTANCE = new BtmParamFiller();
    /**
     * Registered event-param appenders, built by AppenderListFactory through lazyNonNull;
     * iterating a CopyOnWriteArrayList walks a snapshot, so adding appenders while a fill runs is
     * allowed.
     */
    public static final LazyNonNull appenderList = LazyKt.INSTANCE.lazyNonNull(new AppenderListFactory());

    // Bits of mask select the default value for chainLength, scene, pageInfo and forceParams.
    public static Map buildParams(BtmParamFiller btmParamFiller, String unitId, int chainLength, String scene, PageInfo pageInfo, Set forceParams, int mask) {
        // Mask 24 (8 + 16) drops pageInfo and forceParams but keeps chainLength and scene; mask 22
        // (2 + 4 + 16) zeroes chainLength, drops scene and forceParams, and keeps pageInfo.
        if ((mask & 2) != 0) {
            chainLength = 0;
        }
        if ((mask & 4) != 0) {
            scene = null;
        }
        if ((mask & 8) != 0) {
            pageInfo = null;
        }
        if ((mask & 16) != 0) {
            forceParams = EmptySet.INSTANCE;
        }
        // Insertion order is kept so keys reach the JSON in the order added; a null or empty
        // unitId returns this map empty.
        LinkedHashMap params = new LinkedHashMap();
        if (unitId != null) {
            if (unitId.length() != 0) {
                // The calls in this class pass 0, so they never add "btm_chain".
                if (chainLength > 0) {
                    params.put("btm_chain", BtmServiceImpl.INSTANCE.getChainRecorderExp().getChainBtm(chainLength, unitId));
                }
                BtmPageInfo pageRelatedInfo = PageRecorder.INSTANCE.getPageRelatedInfo(unitId);
                if (pageRelatedInfo != null) {
                    params.put("btm_show_id", pageRelatedInfo.showId);
                    // In id mode 1 only the show id is emitted, and instance or unit ids are
                    // withheld.
                    if (BtmSettings.settings.getIdSettings().getBtmIdMode() != 1) {
                        params.put("btm_instance_id", pageRelatedInfo.instanceId);
                    }
                }
                // Appenders run before "btm" is set, receive no source JSON, and write straight
                // into params, so keys they add can be overwritten below.
                Iterator<EventParamsProcessor> it = ((CopyOnWriteArrayList<EventParamsProcessor>) appenderList.getValue(btmParamFiller, $$delegatedProperties[0])).iterator();
                while (it.hasNext()) {
                    it.next().process(scene, unitId, null, params);
                }
                // With no btm for the unit, the result holds only the page ids and the appender
                // output.
                String btm = BtmUtils.getBtm(unitId);
                if (btm != null) {
                    params.put("btm", btm);
                    params.put("btm_unit_id", unitId);
                    BtmServiceImpl serviceImpl = BtmServiceImpl.INSTANCE;
                    String preUnitId = serviceImpl.getChainRecorderExp().getPreUnitId(unitId);
                    String btm2 = BtmUtils.getBtm(preUnitId);
                    if (!(btm2 == null || btm2.length() == 0)) {
                        params.put("btm_pre", btm2);
                        if (BtmSettings.settings.getIdSettings().getBtmIdMode() != 1) {
                            params.put("btm_pre_unit_id", preUnitId);
                        }
                        BtmPageInfo preBtmPage = PageRecorder.INSTANCE.getPageRelatedInfo(preUnitId);
                        // May store a null value; putAllOpt later drops nulls, while
                        // fillBackupBtm's overwrite mode passes them to JSONObject.put, which
                        // removes that key.
                        params.put("btm_pre_show_id", preBtmPage != null ? preBtmPage.showId : null);
                    }
                    // The second step back starts from preUnitId even when no "btm_pre" was found.
                    String ppreUnitId = serviceImpl.getChainRecorderExp().getPreUnitId(preUnitId);
                    String btm3 = BtmUtils.getBtm(ppreUnitId);
                    if (!(btm3 == null || btm3.length() == 0)) {
                        params.put("btm_ppre", btm3);
                        if (BtmSettings.settings.getIdSettings().getBtmIdMode() != 1) {
                            params.put("btm_ppre_unit_id", ppreUnitId);
                        }
                    }
                    FeatureModel feature = BtmSettings.settings.getFeature();
                    // A Boolean from lazy data overrides the flag, and the result is written back
                    // to the feature so later calls default to it.
                    Object lazyData = LazyDataMixin.getLazyData(feature, "append_btm_page_params", feature.appendBcmPageParams);
                    Boolean lazyValue = lazyData instanceof Boolean ? (Boolean) lazyData : null;
                    boolean appendBcmPageParams;
                    if (lazyValue != null) {
                        appendBcmPageParams = lazyValue;
                    } else {
                        appendBcmPageParams = feature.appendBcmPageParams;
                    }
                    feature.appendBcmPageParams = appendBcmPageParams;
                    // Page params are attached only for BcmPageInfo pages that carry an
                    // "ecom_entrance" entry.
                    if (appendBcmPageParams && pageInfo != null && (pageInfo instanceof BcmPageInfo)) {
                        Map<String, BcmParams> pageParams = ((BcmPageInfo) pageInfo).getPageParams();
                        if (pageParams != null) {
                            BcmParams bcmParams = pageParams.get("ecom_entrance");
                            if (bcmParams != null) {
                                JSONObject pageParamsJson = bcmParams.toJSONObject();
                                if (pageParamsJson != null && pageParamsJson.length() > 0) {
                                    List<String> excludedKeys = BtmSettings.settings.getFeature().getExcludedKeys();
                                    if (!excludedKeys.isEmpty()) {
                                        for (String excludedKey : excludedKeys) {
                                            pageParamsJson.remove(excludedKey);
                                        }
                                    }
                                    // Excluded keys are removed first; for example, page params
                                    // {a, b} with both excluded leave nothing, and no
                                    // "btm_page_params" is added.
                                    if (pageParamsJson.length() > 0) {
                                        params.put("btm_page_params", pageParamsJson);
                                    }
                                }
                            }
                        }
                    }
                    // Each requested key adds one value read from pageInfo or the service; with no
                    // pageInfo, as under mask 24, most values are null and putAllOpt skips them.
                    for (ReportParamKey paramKey : (Set<ReportParamKey>) forceParams) {
                        switch (paramKey) {
                            case STEP:
                                params.put("step", pageInfo != null ? Integer.valueOf(pageInfo.getStep()) : null);
                                break;
                            case FIRST_SHOW:
                                params.put("first_show", pageInfo != null ? pageInfo.getFirstShow() : null);
                                break;
                            case LAUNCH_ID:
                                params.put("launch_id", BtmServiceImpl.INSTANCE.getLaunchIdExp());
                                break;
                            case IS_FROM_BACKGROUND:
                                Object fromBackground = null;
                                if (pageInfo != null) {
                                    fromBackground = Boolean.valueOf(pageInfo.isFromBackground());
                                }
                                params.put("is_from_background", fromBackground);
                                break;
                            case SCENE:
                                params.put("scene", pageInfo != null ? pageInfo.getScene() : null);
                                break;
                            case ENTER_TIME:
                                Object enterTime = null;
                                if (pageInfo != null) {
                                    enterTime = Long.valueOf(pageInfo.getEnterTime());
                                }
                                params.put("enter_time", enterTime);
                                break;
                            case PRE_UNIT_PARAMS:
                                // Merges only the previous unit's param groups whose keys are
                                // enabled in FlagLookup; with no match, an empty BcmParams is
                                // still serialized and stored.
                                BcmParamsSet paramsSet = PageParamsCache.getParams(preUnitId);
                                BcmParams finalParams = new BcmParams();
                                if (paramsSet != null) {
                                    Map unitParams = paramsSet.params;
                                    if (unitParams != null) {
                                        for (Map.Entry entry : (Set<Map.Entry>) unitParams.entrySet()) {
                                            if (FlagLookup.instance.isEnabled((String) entry.getKey())) {
                                                finalParams.merge((BcmParams) entry.getValue());
                                            }
                                        }
                                    }
                                }
                                params.put("btm_pre_unit_params", finalParams.toJSON());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        return params;
    }

    /**
     * Copies each map entry into the JSON with putOpt, which ignores null values; the map must be
     * a LinkedHashMap, otherwise the ClassCastException is rethrown unchanged.
     */
    public static void putAllOpt(JSONObject json, Map map) {
        try {
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) map).entrySet()) {
                json.putOpt((String) entry.getKey(), entry.getValue());
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void fillBtmParams(String scene, JSONObject params) {
        // Events without "btm_id" are left untouched.
        if (params.has("btm_id")) {
            String BtmId = params.optString("btm_id");
            // Removed before filling so the raw id does not stay in the event JSON.
            params.remove("btm_id");
            if (BtmId.length() == 0) {
                fillBackupBtm(params, scene);
                return;
            }
            List<String> split = (List<String>) a0.LJJLI(BtmId, new String[]{"."}, 0, 6);
            // An id with fewer than five parts is reported as error 1124 but is still expanded.
            if (split.size() < 5) {
                String message = StringBuilderHelper.build(StringBuilderHelper.create().append("BtmEventParamFiller fillJSON, ").append(scene)
                        .append(" btm_id is ").append(BtmId));
                BtmErrorReporter.INSTANCE.reportError(1124, message, null, null, false);
            }
            // Mask 24 keeps the scene and clears pageInfo and forceParams, so no step, scene or
            // timing fields are forced.
            putAllOpt(params, buildParams(this, BtmId, 0, scene, null, null, 24));
        }
    }

    public final void fillBackupBtm(JSONObject params, String scene) {
        try {
            // Backup filling happens only in mode 1; in any other mode only the chain-in-logger
            // step at the end runs.
            int mode = BackupAddBtmHelper.getLoggerBackupAddBtm().getMode();
            backup:
            {
                if (mode == 1) {
                    if (BackupAddBtmHelper.backupEventMap == null) {
                        // Double-checked build under a lock on INSTANCE; the mode is read again
                        // inside the lock in case it changed.
                        synchronized (BackupAddBtmHelper.INSTANCE) {
                            if (BackupAddBtmHelper.backupEventMap == null && BackupAddBtmHelper.getLoggerBackupAddBtm().getMode() == 1) {
                                LinkedHashMap map = new LinkedHashMap<>();
                                if (BackupAddBtmHelper.getLoggerBackupAddBtm().getBackupBtmIds().length() > 0) {
                                    for (String backupBtmId : (List<String>) a0.LJJLI(BackupAddBtmHelper.getLoggerBackupAddBtm().getBackupBtmIds(), new String[]{","}, 0, 6)) {
                                        // Plain backup ids map to an empty condition list, so they
                                        // match any event for that scene; an event config with the
                                        // same key replaces it because it is put later.
                                        map.put(backupBtmId, EmptyList.INSTANCE);
                                    }
                                }
                                if (!BackupAddBtmHelper.getLoggerBackupAddBtm().getEventConfigs().isEmpty()) {
                                    for (BackupAddBtmEventConfig config : BackupAddBtmHelper.getLoggerBackupAddBtm().getEventConfigs()) {
                                        map.put(config.getKey(), config.getParams());
                                    }
                                }
                                // An empty result is never published, so the build is retried on
                                // each call until config yields entries.
                                if (!map.isEmpty()) {
                                    BtmLogger.logLazy("BackupAddBtmHelper", new EventConfigLoadLog(map), false);
                                    BackupAddBtmHelper.backupEventMap = map;
                                }
                            }
                        }
                    }
                    Map<String, ? extends List<ParamKV>> eventMap = BackupAddBtmHelper.backupEventMap;
                    if (eventMap != null) {
                        List<ParamKV> conditions = eventMap.get(scene);
                        // Skips events that already carry a non-empty "btm_show_id".
                        if (conditions != null && params.optString("btm_show_id").length() <= 0) {
                            // Each condition needs its key present, or its value among the configured values.
                            for (ParamKV condition : conditions) {
                                Object value = params.opt(condition.getKey());
                                List values = condition.getValues();
                                // Empty values mean the key must be present; otherwise the value
                                // must be listed. For example, values ["a"] with event value "b"
                                // abort the backup.
                                if (values.isEmpty() ? value == null : !IterableUtils.contains(values, value)) {
                                    break backup;
                                }
                            }
                            String btm = params.optString("btm");
                            // Falls back from the holder's current activity to its weak reference.
                            Object currentActivity = CurrentActivityHolder.get();
                            if (currentActivity == null) {
                                Reference activityRef = CurrentActivityHolder.activityRef;
                                if (activityRef != null) {
                                    currentActivity = activityRef.get();
                                } else {
                                    currentActivity = null;
                                }
                            }
                            // With no recorded page for the activity, the last page state is used
                            // only if it has not finished.
                            PageInfo pageInfo = PageRecorder.findPageInfo(currentActivity);
                            if (pageInfo == null) {
                                PageState state = PageManager.lastPageState;
                                if (state != null && !state.finished) {
                                    pageInfo = state.pageInfo;
                                } else {
                                    pageInfo = null;
                                }
                            }
                            Map paramsMap;
                            found:
                            {
                                noPageBtm:
                                {
                                    String pageBtm;
                                    // Unit mode 1 builds from the event's own "btm" ("" if absent)
                                    // and verifies it against the page; other modes use the page's
                                    // own btm and skip the verify step.
                                    if (BtmSettings.settings.getUnitSettings().getUnitMode() == 1) {
                                        if (pageInfo == null) {
                                            break noPageBtm;
                                        }
                                        BtmItem build = new BtmItemBuilder(btm == null ? "" : btm, null).build();
                                        Object registeredPageBtmGroup = PageRecorder.findPageByInfo(pageInfo);
                                        Object pageBtmGroup = registeredPageBtmGroup != null ? registeredPageBtmGroup : "";
                                        BtmIdCreator.verifyBtm(build, pageInfo, pageBtmGroup);
                                        pageBtm = BtmIdCreator.recordSendEventBtm(build, pageInfo, registeredPageBtmGroup);
                                    } else {
                                        if (pageInfo == null) {
                                            break noPageBtm;
                                        }
                                        String btmNoParams = pageInfo.getPageBtm();
                                        if (btmNoParams == null) {
                                            break noPageBtm;
                                        }
                                        BtmItem btmItem = new BtmItemBuilder(btmNoParams, null).build();
                                        Object registeredPageBtmGroup = PageRecorder.findPageByInfo(pageInfo);
                                        pageBtm = BtmIdCreator.recordSendEventBtm(btmItem, pageInfo, registeredPageBtmGroup);
                                    }
                                    if (pageBtm != null && pageBtm.length() != 0) {
                                        // Mask 22 keeps pageInfo, so page-param attachment can
                                        // apply, while scene, chain and forced keys are left out.
                                        paramsMap = buildParams(INSTANCE, pageBtm, 0, null, pageInfo, null, 22);
                                        break found;
                                    }
                                }
                                paramsMap = new LinkedHashMap<>();
                            }
                            // An existing debug object on the event is reused, so its keys are
                            // kept alongside the marker.
                            JSONObject backupParams = params.optJSONObject("btm_debug_params");
                            if (backupParams == null) {
                                backupParams = new JSONObject();
                            }
                            boolean noParams = paramsMap.isEmpty();
                            try {
                                // Marker "2" means no page btm was found and records the top
                                // activity's simple name ("unknown" if none); marker "1" means
                                // backup params were found.
                                if (noParams) {
                                    backupParams.put("backup_btm", "2");
                                    Activity topActivity = BtmServiceImpl.INSTANCE.getAppStatusObserver().getTopActivity();
                                    String simpleName;
                                    if (topActivity == null || (simpleName = topActivity.getClass().getSimpleName()) == null) {
                                        simpleName = "unknown";
                                    }
                                    backupParams.put("top_page", simpleName);
                                } else {
                                    backupParams.put("backup_btm", "1");
                                }
                            } catch (Throwable th) {
                            }
                            paramsMap.put("btm_debug_params", backupParams);
                            // Unit mode 1 overwrites existing event keys; other modes only add
                            // keys the event lacks.
                            boolean overwrite = true;
                            if (BtmSettings.settings.getUnitSettings().getUnitMode() != 1) {
                                overwrite = false;
                            }
                            for (Map.Entry entry : (Set<Map.Entry>) paramsMap.entrySet()) {
                                if (overwrite) {
                                    params.put((String) entry.getKey(), entry.getValue());
                                    continue;
                                }
                                String key = (String) entry.getKey();
                                Object value = entry.getValue();
                                if (!params.has(key)) {
                                    params.put(key, value);
                                }
                            }
                        }
                    }
                }
            }
            // Runs after the backup step for any outcome, including an aborted one, whenever
            // chain-in-logger is on and the event has a unit id.
            if (BtmSettings.settings.getFeature().getChainInLogger().getMode() != 0 && params.has("btm_unit_id")) {
                LinkedHashMap<String, Object> appendedParams = new LinkedHashMap<>();
                String unitId = params.optString("btm_unit_id");
                Iterator<EventParamsProcessor> it = ((CopyOnWriteArrayList<EventParamsProcessor>) appenderList.getValue(this, $$delegatedProperties[0])).iterator();
                while (it.hasNext()) {
                    // Here appenders read the event JSON and write into a separate map, which
                    // putAllOpt then merges, replacing same-named keys.
                    it.next().process(scene, unitId, params, appendedParams);
                }
                putAllOpt(params, appendedParams);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at run time and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
