/*
 * Supplies named device and performance feature values to the feature framework.
 * getFeatureInternal first refreshes a timestamped snapshot in a shared static cache for traffic,
 * memory and storage names. It then reads the value from that snapshot or straight from system
 * sources, and sets the ReturnCode to 1 for empty or unknown names, 200 for handled names, and 3
 * when an exception is caught. enableProducer starts the frame-counting window and registers a
 * PerfListener, which updates the static jank and dropped-frame counters this class returns.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.res.Resources;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.performanceopt.api.IOptimizerHelperService;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;
import com.ss.ugc.clientai.core.api.FeatureProducer;
import com.ss.ugc.clientai.core.api.meta.FeatureItem;
import com.ss.ugc.clientai.core.api.meta.ReturnCode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PerfFeatureProducer extends FeatureProducer {
    /**
     * Holds at most three snapshots, under the keys "traffic_info", "mem_info" and "storage_info".
     * Each one pairs the fetched data with the time it was taken, in epoch milliseconds.
     */
    public static final Map<String, PerformanceInfo> cache = new LinkedHashMap();
    public static final PerfFeatureProducer INSTANCE = new PerfFeatureProducer();
    /**
     * Incremented by PerfListener.onDropFrame and set back to 0 together with jankCount each time
     * a 30-second window ends.
     */
    public static int dropFrameCount;
    public static int jankCount;
    /**
     * Static, so a name set through setProducerName is shared by every instance.
     */
    public static String producerName = "f_performance";
    /**
     * Start of the current counting window in epoch milliseconds. enableProducer sets it, and
     * PerfListener moves it forward when a window ends.
     */
    public static long windowStartTime;
    /**
     * The time of the latest frame tick, not a duration.
     */
    public static long windowTime;

    @Override // com.ss.ugc.clientai.core.api.FeatureProducer
    public final void enableProducer(List<FeatureItem> list) {
        super.enableProducer(list);
        // Stamped when the producer is enabled, so the first 30-second window is measured from
        // this moment.
        windowStartTime = System.currentTimeMillis();
        ServiceManager.get().getService(IOptimizerHelperService.class).addFrameListener(new PerfListener());
    }

    @Override // com.ss.ugc.clientai.core.api.FeatureProducer
    public final Object getFeatureInternal(String str, JSONObject jSONObject, String str2, ReturnCode returnCode) {
        float f;
        // An empty name gets code 1 and null before any cache or system access.
        if (str.length() == 0) {
            if (returnCode != null) {
                returnCode.code = 1;
            }
            return null;
        }
        try {
            boolean z = false;
            // Refresh the cached snapshot the requested feature reads from once it is older than its lifetime
            switch (str) {
                case "traffic_byte_rx":
                case "traffic_byte_tx": {
                    PerformanceInfo trafficInfo = cache.get("traffic_info");
                    if (trafficInfo == null) {
                        // On the first query the snapshot is created here. The age check just
                        // below then sees this fresh timestamp, so the data is not fetched twice.
                        trafficInfo = new PerformanceInfo(DeviceInfoHelper.getTrafficInfo(), System.currentTimeMillis());
                        cache.put("traffic_info", trafficInfo);
                    }
                    // Each snapshot has its own lifetime: 60 s for traffic, 5 s for memory and 300
                    // s for storage. For example, a traffic snapshot taken at t=0 is reused until
                    // a query after t=60000 ms replaces it.
                    if (System.currentTimeMillis() - trafficInfo.timestamp > 60000L) {
                        cache.put("traffic_info", new PerformanceInfo(DeviceInfoHelper.getTrafficInfo(), System.currentTimeMillis()));
                    }
                    break;
                }
                case "gc_count":
                case "mem_usage":
                case "gc_time":
                case "gc_block_count":
                case "mem_avail":
                case "mem_total":
                case "gc_block_time": {
                    PerformanceInfo memInfo = cache.get("mem_info");
                    if (memInfo == null) {
                        memInfo = new PerformanceInfo(DeviceInfoHelper.getMemInfo(), System.currentTimeMillis());
                        cache.put("mem_info", memInfo);
                    }
                    if (System.currentTimeMillis() - memInfo.timestamp > 5000L) {
                        cache.put("mem_info", new PerformanceInfo(DeviceInfoHelper.getMemInfo(), System.currentTimeMillis()));
                    }
                    break;
                }
                case "storage_avail_external":
                case "storage_avail_internal": {
                    PerformanceInfo storageInfo = cache.get("storage_info");
                    if (storageInfo == null) {
                        storageInfo = new PerformanceInfo(DeviceInfoHelper.getStorageInfo(), System.currentTimeMillis());
                        cache.put("storage_info", storageInfo);
                    }
                    if (System.currentTimeMillis() - storageInfo.timestamp > 300000L) {
                        cache.put("storage_info", new PerformanceInfo(DeviceInfoHelper.getStorageInfo(), System.currentTimeMillis()));
                    }
                    break;
                }
                default:
                    break;
            }
            // Set to 200 before the value is looked up. A name matched in the first switch but
            // unknown to the second switch is later changed to 1, and an exception during the
            // lookup changes it to 3.
            if (returnCode != null) {
                returnCode.code = 200;
            }
            // Snapshot-backed names read their entry again from the cache rather than from the
            // local variables above, so they see any entry that was just replaced.
            switch (str) {
                case "battery_temperature":
                    return BatteryInfoHelper.getBatteryInfo(AppContextHolder20.getContext()).monitor.temperature;
                case "data_save_mode": {
                    Integer dataSaverSetting = (Integer) SettingsHolder8.INSTANCE.getCache().get();
                    // True only when the cached setting equals 1. A cached 0 is not resolved by
                    // asking the system service here, so it reads as false.
                    return Boolean.valueOf(dataSaverSetting != null && dataSaverSetting.intValue() == 1);
                }
                case "jank_count":
                    return Integer.valueOf(jankCount);
                case "traffic_byte_tx": {
                    PerformanceInfo performanceInfo = cache.get("traffic_info");
                    if (performanceInfo != null) {
                        return ((TrafficInfo) performanceInfo.info).txBytes;
                    }
                    return null;
                }
                case "screen_brightness": {
                    // A brightness of -1 is returned as -1.0. Any other value is divided by a
                    // maximum: the system's configured maximum when the strategy API is loaded and
                    // that resource exists, and 255 otherwise. For example, 128 with no resource
                    // gives 128/255 ≈ 0.502.
                    int brightness = COEUtilStrategy.get().getBrightness();
                    if (brightness != -1) {
                        z = true;
                    }
                    float f2 = -1.0f;
                    if (z) {
                        if (ServiceManager.get().getService(IStrategyApi.class).isStrategyLoaded()) {
                            try {
                                Resources system = Resources.getSystem();
                                int identifier = ViewUtils5.getIdentifier(system, "config_screenBrightnessSettingMaximum", "integer", "android");
                                if (identifier != 0) {
                                    f2 = (float) system.getInteger(identifier);
                                } else {
                                    f2 = 255.0f;
                                }
                            } catch (Exception e) {
                                f2 = 255.0f;
                            }
                        } else {
                            f2 = 255.0f;
                        }
                        f = ((float) brightness) / f2;
                    } else {
                        f = -1.0f;
                    }
                    return Float.valueOf(f);
                }
                case "gc_block_time": {
                    PerformanceInfo performanceInfo2 = cache.get("mem_info");
                    if (performanceInfo2 != null) {
                        return ((MemInfo) performanceInfo2.info).gcBlockTime;
                    }
                    return null;
                }
                case "device_mem_total": {
                    ActivityManager activityManager = (ActivityManager) ViewUtils5.getSystemService(AppContextHolder20.getContext(), "activity");
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    TextUtils6.getMemoryInfo(activityManager, memoryInfo, new InvocationToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOekLZnL3SZKoOJM5tqaE+w1ihAfIDmwNMuQOTDWQiKOEgux2p8MjIgZ7+GlI8uKjAS8H7Q=", null));
                    // Integer division by 1024 turns bytes into KiB, and dividing by 1024.0 gives
                    // MiB as a float. For example, 4294967296 bytes gives 4194304 KiB and then
                    // 4096.0.
                    return Float.valueOf(((float) (memoryInfo.totalMem / 1024)) / 1024.0f);
                }
                case "thermals_state":
                    return BatteryInfoHelper.getBatteryInfo(AppContextHolder20.getContext()).getThermalState();
                case "device_mem_avail": {
                    ActivityManager activityManager2 = (ActivityManager) ViewUtils5.getSystemService(AppContextHolder20.getContext(), "activity");
                    ActivityManager.MemoryInfo memoryInfo2 = new ActivityManager.MemoryInfo();
                    TextUtils6.getMemoryInfo(activityManager2, memoryInfo2, new InvocationToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOekLZnL3SZKoOJM5tqaE+w1ihAfIDmwNMuQOTDWQiKOEgux2p8MjIgZ7+GlI8uKjAS8H7Q=", null));
                    return Float.valueOf(((float) (memoryInfo2.availMem / 1024)) / 1024.0f);
                }
                case "is_save_power_mode":
                    return MonitorConfigHolder.getInstance().isPowerSaveMode();
                case "traffic_byte_rx": {
                    PerformanceInfo performanceInfo3 = cache.get("traffic_info");
                    if (performanceInfo3 != null) {
                        return ((TrafficInfo) performanceInfo3.info).rxBytes;
                    }
                    return null;
                }
                case "gc_block_count": {
                    PerformanceInfo performanceInfo4 = cache.get("mem_info");
                    if (performanceInfo4 != null) {
                        return ((MemInfo) performanceInfo4.info).gcBlockCount;
                    }
                    return null;
                }
                case "screen_brightness_auto_mode":
                    return COEUtilStrategy.get().getScreenBrightnessMode();
                case "mem_usage": {
                    PerformanceInfo performanceInfo5 = cache.get("mem_info");
                    if (performanceInfo5 != null) {
                        MemInfo memInfo = (MemInfo) performanceInfo5.info;
                        long j = memInfo.totalMem;
                        if (j > 0) {
                            // Used memory as a fraction of the total. For example, a total of 8000
                            // with 2000 available gives (8000-2000)/8000 = 0.75.
                            return Float.valueOf(((float) (memInfo.totalMem - memInfo.availMem)) / ((float) j));
                        }
                        // When the total is 0 or less, this returns the Integer 0 rather than a
                        // Float.
                        return 0;
                    }
                    return null;
                }
                case "mem_avail": {
                    PerformanceInfo performanceInfo6 = cache.get("mem_info");
                    if (performanceInfo6 != null) {
                        return ((MemInfo) performanceInfo6.info).availMem;
                    }
                    return null;
                }
                case "drop_frame_count":
                    return Integer.valueOf(dropFrameCount);
                case "net_connect_state": {
                    ConnectState connectState = DeviceInfoHelper.getNetworkState().connectState;
                    // Maps unknown to -1, not connected to 0 and connected to 1. Any other enum
                    // constant throws NoWhenBranchException, which the catch below turns into code
                    // 3.
                    switch (connectState) {
                        case UNKNOWN:
                            return -1;
                        case UN_CONNECTED:
                            return 0;
                        case CONNECTED:
                            return 1;
                        default:
                            throw new NoWhenBranchException();
                    }
                }
                case "font_scale":
                    return Float.valueOf(COEUtilStrategy.get().getApplicationContext().getResources().getConfiguration().fontScale);
                case "cpu_speed":
                    return DeviceInfoHelper.getCpuInfo().cpuSpeed;
                case "storage_avail_external": {
                    PerformanceInfo performanceInfo7 = cache.get("storage_info");
                    if (performanceInfo7 != null) {
                        return ((StorageInfo) performanceInfo7.info).externalAvail;
                    }
                    return null;
                }
                case "gc_count": {
                    PerformanceInfo performanceInfo8 = cache.get("mem_info");
                    if (performanceInfo8 != null) {
                        return ((MemInfo) performanceInfo8.info).gcCount;
                    }
                    return null;
                }
                case "net_connect_type": {
                    NetworkType networkType = DeviceInfoHelper.getNetworkState().networkType;
                    // Maps unknown to -1, Wi-Fi to 1, and each cellular generation to its number,
                    // so Traffic4G gives 4.
                    switch (networkType) {
                        case UNKNOWN:
                            return -1;
                        case Wifi:
                            return 1;
                        case Traffic2G:
                            return 2;
                        case Traffic3G:
                            return 3;
                        case Traffic4G:
                            return 4;
                        case Traffic5G:
                            return 5;
                        default:
                            throw new NoWhenBranchException();
                    }
                }
                case "drak_mode":
                    // Masking uiMode with 48 (Configuration.UI_MODE_NIGHT_MASK) keeps the night
                    // bits, and 32 is UI_MODE_NIGHT_YES. Night mode gives 1, and both day and
                    // undefined give 0.
                    return (COEUtilStrategy.get().getApplicationContext().getResources().getConfiguration().uiMode & 48) == 32 ? 1 : 0;
                case "stream_music_volume":
                    return AudioRouteUtils.getCurrentVolume(AppContextHolder20.getContext());
                case "storage_avail_internal": {
                    PerformanceInfo performanceInfo9 = cache.get("storage_info");
                    if (performanceInfo9 != null) {
                        return ((StorageInfo) performanceInfo9.info).internalAvail;
                    }
                    return null;
                }
                case "gc_time": {
                    PerformanceInfo performanceInfo10 = cache.get("mem_info");
                    if (performanceInfo10 != null) {
                        return ((MemInfo) performanceInfo10.info).gcTime;
                    }
                    return null;
                }
                case "mem_total": {
                    PerformanceInfo performanceInfo11 = cache.get("mem_info");
                    if (performanceInfo11 != null) {
                        return ((MemInfo) performanceInfo11.info).totalMem;
                    }
                    return null;
                }
                case "cpu_usage":
                    return DeviceInfoHelper.getCpuInfo().cpuUsage;
                default:
                    break;
            }
            // A name the second switch does not handle ends here. It returns null with code 1,
            // which replaces the 200 set earlier.
            if (returnCode == null) {
                return null;
            }
            returnCode.code = 1;
            return null;
        } catch (Exception e) {
            // Any exception gives code 3, a report and null. This includes a ClassCastException
            // from a snapshot of an unexpected type.
            if (returnCode != null) {
                returnCode.code = 3;
            }
            ErrorReporter.report(e, null, 6);
            return null;
        }
    }

    @Override // com.ss.ugc.clientai.core.api.FeatureProducer
    public final String getProducerName() {
        return producerName;
    }

    @Override // com.ss.ugc.clientai.core.api.FeatureProducer
    public final void setProducerName(String str) {
        producerName = str;
    }
}
