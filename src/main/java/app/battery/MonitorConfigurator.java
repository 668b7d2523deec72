/*
 * Bridges monitoring calls to an SDK monitor instance. shouldReport parses a JSON config,
 * registers its gateway and report URL lists for the app id, and initialises the monitor with a
 * CommonParamsProvider that shares the same JSON object. It then stores the resulting core, and
 * the three report methods do nothing until that core is set.
 */
package app.battery;

import app.ui.MonitorCore;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MonitorConfigurator extends MonitorBridgeBase {
    public MonitorCore core;

    @Override
    public final void reportApiCall(long duration, long sendTime, String url, String traceCode, int status) {
        var thiz = this;
        var core = thiz.core;
        if (core == null) {
            return;
        }
        core.logApiCall(duration, sendTime, url, traceCode, status);
    }

    @Override
    public final void reportLog(String logType, JSONObject data, JSONObject category, JSONObject metric) {
        var thiz = this;
        var core = thiz.core;
        if (core == null) {
            return;
        }
        // data and category must be non-null. The event is dropped only when both are empty,
        // whatever metric holds.
        if (data.length() > 0 || category.length() > 0) {
            core.logEvent(logType, data, category, metric);
        }
    }

    @Override
    public final boolean shouldReport(String configString) {
        var appContext = AppContextHolder8.instance.context;
        JSONObject bridgedArgs;
        String appID = null;
        String channel = null;
        try {
            // A config that cannot be parsed returns false without touching the monitor or core.
            bridgedArgs = new JSONObject(configString);
        } catch (JSONException ignore) {
            UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
            bridgedArgs = null;
        }
        var raw = bridgedArgs;
        if (raw == null) {
            return false;
        }
        try {
            var jdkKey = (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
            appID = JSONObjectProtectorUtils.getString(raw, jdkKey);
            var channelKey = (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
            channel = JSONObjectProtectorUtils.getString(raw, channelKey);
            var gateways = new java.util.ArrayList<String>();
            var reportUrls = new java.util.ArrayList<String>();
            var gatewayKey = (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
            var gatewayArray = JSONObjectProtectorUtils.getJSONArray(raw, gatewayKey);
            var reportKey = (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
            var reportArray = JSONObjectProtectorUtils.getJSONArray(raw, reportKey);
            for (int i = 0; i < gatewayArray.length(); i++) {
                gateways.add(JSONArrayProtectorUtils.getString(gatewayArray, i));
            }
            for (int i = 0; i < reportArray.length(); i++) {
                reportUrls.add(JSONArrayProtectorUtils.getString(reportArray, i));
            }
            // Both lists must be non-empty. Otherwise nothing is initialised and false is
            // returned.
            if (gateways.size() > 0 && reportUrls.size() > 0) {
                SDKMonitorUtils.setConfigUrl(appID, gateways);
                SDKMonitorUtils.setDefaultReportUrl(appID, reportUrls);
            } else {
                return false;
            }
        } catch (JSONException ignore) {
            // A JSONException here is swallowed and execution continues to initialisation, with
            // appID and channel left null if they had not been read yet.
            UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
        }
        var sanitizeKey1 = (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
        // Two keys are removed from the same object that is later passed both as monitor config
        // and to CommonParamsProvider, so neither of them sees those keys.
        raw.remove(sanitizeKey1);
        var sanitizeKey2 = (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
        raw.remove(sanitizeKey2);
        SDKMonitorUtils.initMonitor(appContext, appID, raw, new CommonParamsProvider(raw, channel));
        // core is looked up by appID, so later report calls go to the instance just initialised.
        this.core = SDKMonitorUtils.getInstance(appID);
        return true;
    }

    @Override
    public final void reportEvent(long duration, long sendTime, String url, String traceCode, int status) {
        var thiz = this;
        var core = thiz.core;
        if (core == null) {
            return;
        }
        core.logApiTrace(duration, sendTime, url, traceCode, status);
    }
}
