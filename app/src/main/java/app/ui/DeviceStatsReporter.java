/*
 * Holds device metrics in static fields that start at -1 and copies every one that has been set
 * into a report map under a fixed key.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceStatsReporter {
    public static int acuNum = -1;
    public static int durationAfterLiveTake = -1;
    public static int isCharging = -1;
    public static int batteryValue = -1;
    public static float batteryUsageNew = -1.0f;
    public static float screenBrightness = -1.0f;
    public static int deviceScore = -1;

    /**
     * The map must be a ConcurrentHashMap at runtime or the first put throws ClassCastException. A
     * value equal to -1 counts as unset and is skipped.
     */
    public static void putDeviceStats(Map<String, String> map) {
        if (acuNum != -1) {
            ((ConcurrentHashMap<String, String>) map).put("acu_num", String.valueOf(acuNum));
        }
        if (durationAfterLiveTake != -1) {
            ((ConcurrentHashMap<String, String>) map).put("duration_after_live_take", String.valueOf(durationAfterLiveTake));
        }
        if (isCharging != -1) {
            ((ConcurrentHashMap<String, String>) map).put("is_charging", String.valueOf(isCharging));
        }
        if (batteryValue != -1) {
            ((ConcurrentHashMap<String, String>) map).put("battery_value", String.valueOf(batteryValue));
        }
        // Float fields are compared exactly with -1.0f, so a brightness of 0.5 is written as "0.5"
        // while -1.0 is left out.
        if (batteryUsageNew != -1.0f) {
            ((ConcurrentHashMap<String, String>) map).put("battery_usage_new", String.valueOf(batteryUsageNew));
        }
        if (screenBrightness != -1.0f) {
            ((ConcurrentHashMap<String, String>) map).put("screen_brightness", String.valueOf(screenBrightness));
        }
        if (deviceScore != -1) {
            ((ConcurrentHashMap<String, String>) map).put("device_score", String.valueOf(deviceScore));
        }
    }
}
