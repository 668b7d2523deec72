/*
 * Sends ad log events. logEvent first hands every event to AdEventSender3. For the label click it
 * then adds common and registry-collected fields to params, dispatches through AdEventSender2 and
 * sets has_v3. For other labels a staging setting can end the call or add a staging flag. When not
 * ended, the event finally goes to the app log dependency's onEventV1, and dispatchEvent chooses
 * between the caller's thread and the dependency's log thread pool.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventLogger5 {
    public static void logEvent(String tag, String label, String value, JSONObject params, long extValue) {
        AdEventSender3.INSTANCE.onEvent(tag, label, value, params);
        // Only the exact label click takes the enrichment path; other labels in ClickEventNames go
        // through the staging branch like any other label.
        if (!TextUtils.equals("click", label)) {
            // The setting defaults to v3. With v3 the call ends after AdEventSender3, with all
            // _ad_staging_flag is added, and any other value goes straight on to onEventV1.
            String stagingMode = SettingsManager2.getInstance().getString(31744, "enable_send_staging_adlog", "v3", true);
            if (TextUtils.equals(stagingMode, "v3")) {
                return;
            }
            if (TextUtils.equals(stagingMode, "all")) {
                try {
                    params.put("_ad_staging_flag", "1");
                } catch (JSONException e) {
                    ErrorReporter22.report(e);
                }
            }
        } else {
            fillClickParams(tag, value, params, extValue);
            try {
                // has_v3 is put only after fillClickParams has already passed params to
                // dispatchEvent, so only the steps from here on see it, including onEventV1.
                params.put("has_v3", 1);
            } catch (JSONException e2) {
                ErrorReporter22.report(e2);
            }
        }
        if (AppLogDependProvider.getDepend() != null) {
            AppLogDependProvider.getDepend().onEventV1(AppContextHolder20.getContext(), tag, null, label, value, extValue, params);
        }
    }

    public static void dispatchEvent(long extValue, String tag, String value, JSONObject params, boolean sync) {
        JSONObject copy = JsonUtils7.copyJsonObject(params);
        AdEventSender2 sender = new AdEventSender2(extValue, value, tag, copy, sync);
        IAppLogDepend depend = AppLogDependProvider.getDepend();
        // The sender runs inline when sync is true, LazyFlag4377.enabled is false, or there is no
        // usable pool (no dependency, no pool, or a shut-down pool); only otherwise does it go to
        // the pool.
        if (sync || !LazyFlag4377.enabled || depend == null || depend.getLogThreadPool() == null || depend.getLogThreadPool().isShutdown()) {
            sender.run();
            return;
        }
        depend.getLogThreadPool().execute(sender);
    }

    public static void fillClickParams(String tag, String value, JSONObject params, long extValue) {
        Map<String, Object> commonParams = new ParamMapBuilder(0).build();
        if (((Boolean) DeviceTypeFlag.enabledLazy.getValue()).booleanValue()) {
            commonParams.put("device_type", DeviceLevelCode.getDeviceLevelCode());
        }
        // FeedSharedCounter.count is reset to zero once read, even when the common fields end up
        // not being written below.
        if (commonParams.get("if_text_more_panel") == null) {
            commonParams.put("if_text_more_panel", String.valueOf(FeedSharedCounter.count));
            FeedSharedCounter.count = 0;
        }
        // ad_extra_data is kept in params as a JSON string, so it is parsed, extended and written
        // back as a string.
        JSONObject extraData = JsonUtil2.parseJsonOrEmpty(params.optString("ad_extra_data"));
        // Common params are written only if none of them is already present
        boolean complete = true;
        Iterator<Map.Entry<String, Object>> it = commonParams.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, Object> next = it.next();
            String key = next.getKey();
            Object entryValue = next.getValue();
            // Keys put before the clash stay only in the local extraData, which is then dropped
            // together with the rest.
            if (extraData.opt(key) != null) {
                complete = false;
                break;
            }
            JsonUtil2.put(extraData, key, entryValue);
        }
        if (complete) {
            JsonUtil2.put(params, "ad_extra_data", ViewUtils5.toJsonString(extraData));
        }
        // The click label goes through RealtimeLabelMapper, so the registry sees realtime_click
        // when click is one of CLICK_EVENTS.
        if (CommerceDynamicParams.enabled && tag != null && value != null) {
            String refer = params.optString("refer");
            EventParams2 eventParams = new EventParams2(true, tag, RealtimeLabelMapper.mapRealtimeLabel("click"), refer, value, params, null, 64);
            if (CommerceDynamicParams.mergeEnabled) {
                AdEventRegistry.prepare(eventParams);
                Map collected = AdEventRegistry.collect(eventParams);
                if (!collected.isEmpty()) {
                    JSONObject mergedExtraData = JsonUtil2.parseJsonOrEmpty(params.optString("ad_extra_data"));
                    Iterator it2 = collected.entrySet().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            JsonUtil2.put(params, "ad_extra_data", ViewUtils5.toJsonString(mergedExtraData));
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it2.next();
                        String key = (String) entry.getKey();
                        Object entryValue = entry.getValue();
                        // Same rule as for the common fields: one collected key that is already
                        // present stops the loop before the write-back, so none of the collected
                        // fields reach params.
                        if (mergedExtraData.opt(key) != null) {
                            break;
                        }
                        JsonUtil2.put(mergedExtraData, key, entryValue);
                    }
                }
            }
        }
        if (CommerceALogHolder.isInjectTypeEnabled() && tag != null) {
            EventTrackerHelper.trackEvent(tag, "realtime_click", params.optString("refer"), params);
        }
        dispatchEvent(extValue, tag, value, params, false);
    }
}
