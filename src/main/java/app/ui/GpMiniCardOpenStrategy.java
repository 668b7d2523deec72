/*
 * Opens a mini card from a parameter map and reports the attempt. openGpMiniCard reads pid,
 * amp_extra, entry and a deep-link value. It sends a click report whose extra fields may include
 * custom fields packed into size-limited groups, then sets the mini card URI on the held intent
 * and starts it for result. The intro config supplies the fallback pid and the scene used in logs.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.bytedance.router.util.Logger;
import com.ss.android.ugc.aweme.api.ISandboxService;
import com.ss.android.ugc.aweme.lemon.Lemon8CustomParamsToAFField;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;

public final class GpMiniCardOpenStrategy {
    public final OpenCallback2 callback;
    public final IntroConfig introConfig;
    public final Intent intent;

    public GpMiniCardOpenStrategy(Intent intent, IntroConfig introConfig, OpenCallback2 callback) {
        this.intent = intent;
        this.introConfig = introConfig;
        this.callback = callback;
    }

    public final void openGpMiniCard(Activity activity, Map<String, String> params) {
        activity.getPackageName();
        Lemon8Config.getConfig();
        String pid = params.get("pid");
        boolean lacksPid = false;
        // Without a pid the intro name stands in, and lacksPid records the gap for the error
        // event.
        if (pid == null) {
            pid = this.introConfig.getIntroName();
            lacksPid = true;
        }
        String ampExtra = params.get("amp_extra");
        boolean lacksAmpExtra = false;
        if (ampExtra == null) {
            ampExtra = "";
            lacksAmpExtra = true;
        }
        String entry = params.get("entry");
        String deepLinkValue = params.get("lemon8_deep_link_value");
        // One error_miss_param event covers both gaps and flags which of pid and amp_extra was
        // missing; the open still goes ahead.
        if (lacksPid || lacksAmpExtra) {
            Lemon8Tracker.trackError(Lemon8Tracker.INSTANCE, pid, "error_miss_param", null, Boolean.FALSE, Boolean.valueOf(lacksPid), Boolean.valueOf(lacksAmpExtra), null, 136);
        }
        String gaid = GaidProvider2.getGaid();
        // An empty gaid is sent as null.
        if (gaid.length() <= 0) {
            gaid = null;
        }
        Map reportParams = MapUtils5.mutableMapOf(new Pair("amp_extra", ampExtra));
        // deep_link_value is added only when the deep-link parameter is present and non-empty.
        if (deepLinkValue != null && deepLinkValue.length() != 0) {
            reportParams.put("deep_link_value", deepLinkValue);
        }
        Lemon8CustomParamsToAFField lemon8CustomParamsToAFField = (Lemon8CustomParamsToAFField) Lemon8CustomParamsHolder.settings.getValue();
        Map customParams;
        // Custom fields are packed only for pids listed in the settings' sourceList. Other pids,
        // and an amp_extra that does not parse as a map, add no extra fields.
        if (!lemon8CustomParamsToAFField.sourceList.contains(pid)) {
            customParams = new LinkedHashMap();
        } else {
            ConcurrentHashMap parsedExtra = JsonMapUtils.parseMap(ampExtra);
            if (parsedExtra != null) {
                // Packs the custom fields into JSON groups, each kept within the length limit of its AppsFlyer parameter.
                LinkedHashMap extraCopy = new LinkedHashMap(parsedExtra);
                ArrayList groups = new ArrayList();
                List<String> afParams = lemon8CustomParamsToAFField.afParams;
                int afParamCount = afParams.size();
                List<String> customFields = lemon8CustomParamsToAFField.customFields;
                LinkedHashMap currentGroup = new LinkedHashMap();
                int maxLength;
                // The first group's limit is the first afParamsMaxLength entry, or 100 when that
                // list is empty.
                if (!lemon8CustomParamsToAFField.afParamsMaxLength.isEmpty()) {
                    maxLength = ((Number) ListProtector.get(lemon8CustomParamsToAFField.afParamsMaxLength, 0)).intValue();
                } else {
                    maxLength = 100;
                }
                int groupIndex = 0;
                // Fields are visited in customFields order. A field absent from amp_extra is
                // skipped, and so is one whose own single-entry JSON is longer than the current
                // limit.
                for (Object field : customFields) {
                    Object fieldValue = extraCopy.get(field);
                    if (fieldValue == null) {
                        continue;
                    }
                    String singleJson = JsonMapUtils.toJson(MapUtils.mapOf(new Pair(field, fieldValue)));
                    if ((singleJson != null ? singleJson.length() : 101) > maxLength) {
                        continue;
                    }
                    currentGroup.put(field, fieldValue);
                    String groupJson = JsonMapUtils.toJson(currentGroup);
                    // The field stays in the group while the group's JSON fits the limit. For
                    // example, with limit 20, if {a} serializes to 13 characters and {a,b} to 25,
                    // b is taken back out, {a} is closed as a group, and b starts the next group.
                    if ((groupJson != null ? groupJson.length() : 0) <= maxLength) {
                        continue;
                    }
                    currentGroup.remove(field);
                    groups.add(new LinkedHashMap(currentGroup));
                    currentGroup.clear();
                    // When the closed group used the last afParams slot, packing stops and the
                    // remaining fields are dropped.
                    if (groupIndex >= afParamCount - 1) {
                        break;
                    }
                    groupIndex++;
                    currentGroup.put(field, fieldValue);
                    // Each later group uses its own afParamsMaxLength entry; past the end of that
                    // list, the previous limit is kept.
                    if (groupIndex < lemon8CustomParamsToAFField.afParamsMaxLength.size()) {
                        maxLength = ((Number) ListProtector.get(lemon8CustomParamsToAFField.afParamsMaxLength, groupIndex)).intValue();
                    }
                }
                if (!currentGroup.isEmpty()) {
                    groups.add(new LinkedHashMap(currentGroup));
                }
                ArrayList pairs = new ArrayList();
                int index = 0;
                for (Object group : groups) {
                    int nextIndex = index + 1;
                    Map groupMap = (Map) group;
                    // Group i is sent under afParams[i]. Groups beyond the afParams count get no
                    // key, and a group whose JSON is null is sent as an empty string.
                    if (index < afParams.size()) {
                        Object afParam = ListProtector.get(afParams, index);
                        String groupJson = JsonMapUtils.toJson(groupMap);
                        if (groupJson == null) {
                            groupJson = "";
                        }
                        pairs.add(new Pair(afParam, groupJson));
                    }
                    index = nextIndex;
                }
                customParams = MapUtils5.toMap(pairs);
            } else {
                customParams = new LinkedHashMap();
            }
        }
        reportParams.putAll(customParams);
        String reportParamsJson = JsonUtils.toJson(reportParams);
        // The timestamp is in whole seconds since the epoch.
        AppsflyerReporter.api.reportAppsflyerClick(2, System.currentTimeMillis() / 1000, 1, Lemon8Config.getConfig().lemon8AppId, Lemon8Config.getConfig().lemon8AppName, pid, LiveFriendsGate.instance.get("other"), gaid, reportParamsJson).subscribeOn(MainScheduler.scheduler()).observeOn(MainScheduler.scheduler()).subscribe(new DataObserver(this, 2));
        Intent intent = this.intent;
        Lemon8Tracker.INSTANCE.getClass();
        // The held intent is reused: its data becomes the mini card URI built from pid, amp_extra
        // and entry.
        intent.setData(UriProtector.parse(Lemon8Tracker.buildMiniCardUri(pid, ampExtra, entry)));
        Object result;
        try {
            ISandboxService sandboxService = SandboxServiceProvider.getSandboxService();
            // The data-flow id is added only when a sandbox service is available.
            if (sandboxService != null) {
                sandboxService.appendDataFlowId(intent, 1207962113);
            }
            Intent intent2 = intent;
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent2, "Activity_startActivityForResult_2");
            IntentHelper.prepareIntent(intent2, activity);
            ActivityStarter.startActivityForResult(0, activity, intent2, new CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOatbpDAkjurH+WqEV2PXjx93UPQBTJ8PlKhx1ORIxfvlln7HJiqqqmvALo=", null));
            // onSuccess means the start call returned without throwing; anything thrown in this
            // block, onSuccess included, routes to onFailure below.
            this.callback.onSuccess();
            Logger.d("Lemon8AppIntro", StringBuilderPool.release(StringBuilderPool.obtain().append("[GpMiniCardOpenStrategy] scene = ").append(this.introConfig.getScene()).append(", tryOpenGooglePlayMiniCard successfully}")));
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // A failure notifies the callback first. It then tracks error_open_minicard with the
        // exception message, or an empty string when there is none, and logs the error.
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            this.callback.onFailure();
            Lemon8Tracker tracker = Lemon8Tracker.INSTANCE;
            String message = error.getMessage();
            Lemon8Tracker.trackError(tracker, pid, "error_open_minicard", message == null ? "" : message, null, null, null, null, 240);
            Logger.d("Lemon8AppIntro", StringBuilderPool.release(StringBuilderPool.obtain().append("[GpMiniCardOpenStrategy] scene = ").append(this.introConfig.getScene()).append(", tryOpenGooglePlayMiniCard: failed cause ").append(error.getMessage())));
            ErrorLogger3.log(error);
        }
    }
}
