/*
 * Decides whether a co-host monitoring event may be reported, using the remote monitor config.
 * Checks run in order: a debug build or a disabled config allows everything, a service listed
 * offline or an event listed offline for its service is blocked, and an event listed online with a
 * value below 100 is sampled per device. Anything else is allowed, including online events whose
 * value is null or at least 100.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostMonitorConfig;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostMonitorRemoteConfigSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.List;
import java.util.Map;

public final class CoHostEventGate {

    public static final int DEFAULT_BUCKET = 0;
    /**
     * Stays 0 until first needed and is then cached for all calls; if the parsed device id is also
     * 0, it is read again on each sampled call.
     */
    public static long deviceBucket = DEFAULT_BUCKET;

    public static boolean isEventAllowed(String service, String event) {
        Integer it;
        if (DebugFlags16.isDebug()) {
            return true;
        }
        LiveCoHostMonitorConfig monitorConfig = LiveCoHostMonitorRemoteConfigSetting.INSTANCE.getValue();
        if (!monitorConfig.isEnable) {
            return true;
        }
        if (monitorConfig.offlineServiceConfig.contains(service)) {
            return false;
        }
        if (monitorConfig.offlineEventConfig.containsKey(service)) {
            List<String> list = monitorConfig.offlineEventConfig.get(service);
            Boolean isTrue = list != null ? list.contains(event) : null;
            if (LiveUtilsKt.isTrue(isTrue)) {
                return false;
            }
        }
        if (monitorConfig.onlineEventConfig.containsKey(service)) {
            Map<String, Integer> map = monitorConfig.onlineEventConfig.get(service);
            Boolean isTrue2 = map != null ? map.containsKey(event) : null;
            if (LiveUtilsKt.isTrue(isTrue2)) {
                if (!(map == null || (it = map.get(event)) == null)) {
                    int gateValue = it;
                    if (gateValue < 100) {
                        // A value of 0 or below is raised to 1, so only bucket 1 passes.
                        if (gateValue < 1) {
                            gateValue = 1;
                        }
                        // Percentage sampling: the device id's bucket (mod 100) must fall in 1..gateValue.
                        if (deviceBucket == DEFAULT_BUCKET) {
                            IHostAppContext context = ServiceLocator26.getService(IHostAppContext.class);
                            String serverDeviceId = context != null ? context.getServerDeviceId() : null;
                            deviceBucket = CompetitionUtils.parseLongSafe(serverDeviceId);
                        }
                        // With value 30, a device id ending in 34 gives bucket 34 and is blocked
                        // while one ending in 25 passes; ids ending in 00 give bucket 0 and never
                        // pass, and a negative id leaves a negative remainder and is blocked.
                        long bucket = deviceBucket % 100;
                        return 1 <= bucket && bucket <= ((long) gateValue);
                    }
                }
                return true;
            }
        }
        return true;
    }
}
