/*
 * Lazily starts the monitoring SDK and keeps its handle for the report tasks. ensureInit returns
 * true when the SDK is already started and false when the config disables monitoring. Otherwise it
 * builds common params from the host app context, sets the config and report endpoints,
 * initializes the SDK and stores the monitor instance. A failure is logged and returns false
 * without setting the flag, so the next call tries again.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.logger.slardarmonitor.LiveSlardarSdkConfigSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.util.Collections;

import org.json.JSONObject;

public final class LiveSlardarMonitor {
    public static MonitorCore monitor;
    /**
     * Volatile, so a thread that reads true also sees the monitor stored before it.
     */
    public static volatile boolean initialized;

    public static boolean ensureInit() {
        if (initialized) {
            return true;
        } else if (monitor != null) {
            return true;
        } else {
            LiveSlardarSdkConfigSetting setting = LiveSlardarSdkConfigSetting.INSTANCE;
            if (!setting.getConfig().enable) {
                return false;
            }
            try {
                JSONObject commonParams = new JSONObject();
                IHostAppContext hostContext = ServiceManager.getService(IHostAppContext.class);
                String serverDeviceId;
                // A missing host or device id becomes an empty device_id instead of a skipped key.
                if (hostContext == null || (serverDeviceId = hostContext.getServerDeviceId()) == null) {
                    serverDeviceId = "";
                }
                commonParams.put("device_id", serverDeviceId);
                // org.json removes a key that is put with null, so without a host, host_aid and
                // app_version are left out.
                commonParams.put("host_aid", hostContext != null ? Integer.valueOf(hostContext.appId()) : null);
                commonParams.put("sdk_version", LiveSdkVersion.getVersionName());
                commonParams.put("app_version", hostContext != null ? hostContext.getVersionCode() : null);
                Object fallbackValue = "unknown";
                String channel;
                if (hostContext == null || (channel = hostContext.getChannel()) == null) {
                    channel = "unknown";
                }
                commonParams.put("channel", channel);
                // Without a host this falls back to the string "unknown", although a host supplies
                // an int here.
                commonParams.put("update_version_code",
                        hostContext != null ? Integer.valueOf(hostContext.getUpdateVersionCode()) : fallbackValue);
                SDKMonitorUtils.setConfigUrl("YOUR_MONITOR_AID", Collections.singletonList(setting.getConfig().configUrl));
                SDKMonitorUtils.setDefaultReportUrl("YOUR_MONITOR_AID", Collections.singletonList(setting.getConfig().reportUrl));
                SDKMonitorUtils.initMonitor(hostContext.context(), "YOUR_MONITOR_AID", commonParams, new MonitorSessionParams());
                monitor = SDKMonitorUtils.getInstance("YOUR_MONITOR_AID");
                // Set only after monitor is stored, so a true flag always comes with the stored
                // handle.
                initialized = true;
                return true;
            } catch (Exception e) {
                Logger.e("LiveSlardarSdkMonitor",
                        StringBuilderHelper.build(StringBuilderHelper.newBuilder().append("ensure init error, ").append(e)), e);
                return false;
            }
        }
    }
}
