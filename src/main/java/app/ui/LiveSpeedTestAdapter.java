/*
 * Gives static access to the speed-test results of a shared SpeedTestAdapter held in controller.
 * The getters that read controller ask its SpeedTestManager, log what they find and return it, or
 * return null, or the pair -1 and false, when controller is null. getRoomCreateParam snapshots the
 * default result into roomCreateResult, which getRoomCreateVQResult and getValidRoomCreateVQResult
 * only read, so both see null until it has run. triggerReport ends a probe with a StopConfig built
 * from data-channel values and releases the adapter's network monitor and references. Under
 * leak-fix settings it also clears controller, after which the controller-based getters return
 * their empty results.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.setting.LiveSpeedTestLeakFixSwitch;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHFixVideoQualityLeakSettings;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHLiveABSettings;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHVideoQualityStrategyManagerSettings;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLSAnchorNetProbeSwitch;
import com.bytedance.android.livesdk.util.GlobalContext;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;

import webcast.api.creator.PreScheduleStream;
import webcast.api.creator.StreamResolution;

public final class LiveSpeedTestAdapter {
    /**
     * Not assigned in this class except when triggerReport clears it; while it is null, the
     * controller-based getters return null or the pair -1 and false.
     */
    public static SpeedTestAdapter controller;
    /**
     * Only triggerReport touches it here, resetting it to null; volatile makes that write visible
     * to other threads at once.
     */
    public static volatile Pair<Integer, Boolean> recommendCache;
    /**
     * Written only by getRoomCreateParam and read by the two room-create getters.
     */
    public static VideoQualityResult roomCreateResult;
    public static boolean reported;

    public static VideoQualityResult getDefaultVQResult() {
        SpeedTestAdapter speedTestAdapter = controller;
        // Asks the manager on each call instead of using the roomCreateResult snapshot.
        VideoQualityResult defaultVQResult = speedTestAdapter != null ? speedTestAdapter.getSpeedTestManager().getDefaultVQResult() : null;
        StringBuilder append = StringBuilderUtils.newBuilder().append("getDefaultVQResult ProbeCache -> ");
        // Logs the probe engine, or null when the result or its bandwidth probe is missing.
        Object obj = null;
        if (defaultVQResult != null) {
            BwProbeResult bwProbeResult = defaultVQResult.bwProbeResult;
            if (bwProbeResult != null) {
                obj = bwProbeResult.probeEngine;
            }
        }
        Logger26.log("LiveSpeedTestAdapter", StringBuilderUtils.build(append.append(obj)));
        return defaultVQResult;
    }

    public static JSONObject getLiveTakeJson() {
        SpeedTestAdapter speedTestAdapter = controller;
        JSONObject liveTakeJson = speedTestAdapter != null ? speedTestAdapter.getSpeedTestManager().getLiveTakeJson() : null;
        Logger26.logDebug("LiveSpeedTestAdapter#live_take", String.valueOf(liveTakeJson));
        return liveTakeJson;
    }

    public static int getNetworkType() {
        // Reads the network type from the application context and returns its integer value,
        // whether or not controller is set.
        return NetworkUtils8.getNetworkType(GlobalContext.getApplicationContext()).getValue();
    }

    public static VideoQualityResult getRoomCreateParam() {
        SpeedTestAdapter speedTestAdapter = controller;
        // Overwrites the snapshot on every call, with null when controller is absent, so later
        // room-create getters see the newest value.
        roomCreateResult = speedTestAdapter != null ? speedTestAdapter.getSpeedTestManager().getDefaultVQResult() : null;
        Logger26.logDebug("LiveSpeedTestAdapter#room/create", String.valueOf(roomCreateResult));
        VideoQualityLogConfig logConfig = VideoQualityLog.config;
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getRoomCreateParam -> ").append(roomCreateResult));
        // Each log device writes this level-4 message only when it is enabled and its threshold is
        // 4 or lower: a threshold of 3 logs it, 5 skips it. A missing device also skips it.
        if (logConfig.kibanaEnabled && 4 >= logConfig.kibanaLevel) {
            LogDevice logKibanaDevice = AVLog.getLogKibanaDevice();
            if (logKibanaDevice != null) {
                logKibanaDevice.log(4, "LiveSpeedTestAdapter", "video_quality_log", message, null);
            }
        }
        // The IO device gets the same test, independent of the first device's outcome.
        if (logConfig.ioEnabled && 4 >= logConfig.ioLevel) {
            LogDevice logIODevice = AVLog.getLogIODevice();
            if (logIODevice != null) {
                logIODevice.log(4, "LiveSpeedTestAdapter", "video_quality_log", message, null);
            }
        }
        return roomCreateResult;
    }

    public static VideoQualityResult getRoomCreateVQResult() {
        StringBuilder append = StringBuilderUtils.newBuilder().append("getRoomCreateVQResult ProbeCache -> ");
        // Returns the stored snapshot without asking the manager, so it is null until
        // getRoomCreateParam has run.
        VideoQualityResult videoQualityResult = roomCreateResult;
        Object obj = null;
        if (videoQualityResult != null) {
            BwProbeResult bwProbeResult = videoQualityResult.bwProbeResult;
            if (bwProbeResult != null) {
                obj = bwProbeResult.probeEngine;
            }
        }
        Logger26.log("LiveSpeedTestAdapter", StringBuilderUtils.build(append.append(obj)));
        return roomCreateResult;
    }

    public static VideoQualityResult getValidRoomCreateVQResult() {
        StringBuilder append = StringBuilderUtils.newBuilder().append("getRoomCreateVQResultValidCache ProbeCache -> ");
        VideoQualityResult videoQualityResult = roomCreateResult;
        // Logs the probe result before any setting check, so it is logged even when null is
        // returned.
        Logger26.log("LiveSpeedTestAdapter", StringBuilderUtils.build(append.append(videoQualityResult != null ? videoQualityResult.bwProbeResult : null)));
        TTLHVideoQualityStrategyManagerSettings tTLHVideoQualityStrategyManagerSettings = TTLHVideoQualityStrategyManagerSettings.INSTANCE;
        // Under the new structure, or in server global mode 1, no cached room-create result is
        // offered.
        if (tTLHVideoQualityStrategyManagerSettings.enableNewStructure()) {
            return null;
        }
        ServerGlobalSettings serverGlobalSettings = tTLHVideoQualityStrategyManagerSettings.getServerGlobalSettings();
        if (serverGlobalSettings.globalMode == 1) {
            return null;
        }
        // Example: strategyMode 0 with current level 2 and recommended level 3 fails; with
        // strategyMode 1 the level test is skipped, and only speed and probe type decide.
        int strategyMode = serverGlobalSettings.strategyMode;
        VideoQualityResult videoQualityResult3 = roomCreateResult;
        if (videoQualityResult3 != null) {
            BwProbeResult bwProbeResult = videoQualityResult3.bwProbeResult;
            // Valid only with a measured speed, a level at or above the server's recommendation (unless mode 1) and a fresh result
            if (bwProbeResult != null && bwProbeResult.getFinalNetSpeed() > 0
                    && (strategyMode == 1 || videoQualityResult3.getCurrentLevel() >= videoQualityResult3.bwProbeResult.serverRecommendLevel)) {
                ResultSource2 resultSource2 = videoQualityResult3.bwProbeResult.probeType;
                // FROM_FILE_CACHE and FROM_RECOMMEND_LEVEL results are rejected here.
                if (resultSource2 == ResultSource2.CURRENT_RESULT || resultSource2 == ResultSource2.FROM_MEMORY_CACHE) {
                    return videoQualityResult3;
                }
            }
        }
        return null;
    }

    public static List<StreamResolution> getStreamResolutions() {
        List<BwProbeResolution> streamResolutions;
        ArrayList arrayList = new ArrayList();
        SpeedTestAdapter speedTestAdapter = controller;
        // Resolutions are gathered only when the adapter's global switch or new-structure flag is
        // on.
        if (speedTestAdapter != null && (speedTestAdapter.globalSwitchEnabled || speedTestAdapter.newStructureEnabled)) {
            streamResolutions = speedTestAdapter.getSpeedTestManager().getStreamResolutions();
            if (streamResolutions != null) {
                Iterator<BwProbeResolution> it = streamResolutions.iterator();
                if (it != null) {
                    while (it.hasNext()) {
                        BwProbeResolution next = it.next();
                        StreamResolution streamResolution = new StreamResolution();
                        streamResolution.resolutionText = next.resolutionText;
                        streamResolution.resolutionDescribe = next.resolutionDescribe;
                        streamResolution.streamResolution = next.streamResolution;
                        // The cast narrows minBitrate to int.
                        streamResolution.minBitRate = (int) next.minBitrate;
                        arrayList.add(streamResolution);
                    }
                }
            }
        }
        // Callers get null, never an empty list, when nothing was converted.
        if (arrayList.isEmpty()) {
            return null;
        }
        return arrayList;
    }

    public static Pair<Integer, Boolean> getRecommendPair(boolean inRoom) {
        SpeedTestAdapter speedTestAdapter = controller;
        VideoQualityResult recommendVQResult;
        if (speedTestAdapter != null) {
            SpeedTestManager speedTestManager = speedTestAdapter.getSpeedTestManager();
            // The room state carries only the inRoom flag here.
            SpeedTestRoomState roomState = new SpeedTestRoomState();
            roomState.inRoom = inRoom;
            recommendVQResult = speedTestManager.getRecommendVQResult(roomState);
        } else {
            recommendVQResult = null;
        }
        StringBuilder append = StringBuilderUtils.newBuilder().append("getRecommendVideoQualityResult()-> ")
                .append(recommendVQResult != null ? Integer.valueOf(recommendVQResult.getCurrentLevel()) : null).append(' ');
        Boolean obj = null;
        if (recommendVQResult != null) {
            // A cached result counts as valid only if it did not come from the server. A
            // non-cached one is valid only if its probe type is CURRENT_RESULT or
            // FROM_MEMORY_CACHE. For example, fromCache with fromServer gives false, and a
            // non-cached FROM_FILE_CACHE result gives false. With no result, the log shows null.
            boolean valid;
            if (recommendVQResult.fromCache) {
                valid = !recommendVQResult.fromServer;
            } else {
                BwProbeResult bwProbeResult = recommendVQResult.bwProbeResult;
                if (bwProbeResult != null) {
                    ResultSource2 resultSource2 = bwProbeResult.probeType;
                    valid = resultSource2 == ResultSource2.CURRENT_RESULT || resultSource2 == ResultSource2.FROM_MEMORY_CACHE;
                } else {
                    valid = false;
                }
            }
            obj = valid;
        }
        Logger26.log("LiveSpeedTestController", StringBuilderUtils.build(append.append(obj)));
        if (recommendVQResult != null) {
            Integer level = recommendVQResult.getCurrentLevel();
            // This repeats the validity rule computed for the log above; change both together.
            boolean valid = false;
            if (recommendVQResult.fromCache) {
                valid = !recommendVQResult.fromServer;
            } else {
                BwProbeResult bwProbeResult2 = recommendVQResult.bwProbeResult;
                if (bwProbeResult2 != null) {
                    ResultSource2 resultSource2 = bwProbeResult2.probeType;
                    if (resultSource2 == ResultSource2.CURRENT_RESULT || resultSource2 == ResultSource2.FROM_MEMORY_CACHE) {
                        valid = true;
                    }
                }
            }
            return new Pair<>(level, Boolean.valueOf(valid));
        }
        // The pair -1 and false means there is no controller or no recommendation.
        return new Pair<>(-1, false);
    }

    public static void triggerReport(boolean rtcProbeOnly) {
        try {
            // The cache is cleared first, so it is dropped even on the early returns below.
            recommendCache = null;
            SpeedTestAdapter speedTestAdapter = controller;
            // Breaking out of this block skips the stop and release steps and the rtcProbeOnly
            // return, and goes straight to the controller check.
            release:
            {
                if (speedTestAdapter != null) {
                    PreScheduleStream stream = speedTestAdapter.getPreScheduleStream();
                    boolean enableFrameAdjust = false;
                    // RTC path: the stream has netMode 1 and the anchor RTC-probe switch is on. A
                    // full call whose bandwidth probe is already enabled skips the stop; otherwise
                    // the flag is set and the probe is stopped. Off this path, an RTC-only call
                    // returns with nothing else changed.
                    if (stream != null && stream.netMode == 1L && TTLSAnchorNetProbeSwitch.INSTANCE.isAnchorNetUseRtcProbe()) {
                        if (!rtcProbeOnly && speedTestAdapter.bwProbeEnabled) {
                            break release;
                        }
                        speedTestAdapter.bwProbeEnabled = true;
                    } else if (rtcProbeOnly) {
                        return;
                    }
                    DataChannelGlobal dataChannel = DataChannelGlobal.INSTANCE;
                    Pair pair = (Pair) dataChannel.get(BooleanLongPairSetting.class);
                    Long l = (Long) dataChannel.get(ReportTimeKey.class);
                    // -1 marks a missing report time.
                    long longValue = l != null ? l.longValue() : -1L;
                    Logger26.log("LiveSpeedTestAdapter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("triggerReport -> ").append(longValue)));
                    // When the pair's first flag is set, the status and room id come from the data
                    // channel; otherwise the probe stops with active_exit.
                    if (pair != null && ((Boolean) pair.getFirst()).booleanValue()) {
                        Integer num = (Integer) dataChannel.get(CountdownWindowKey.class);
                        // Countdown window value 2 gives continue_live; any other value, null
                        // included, gives go_live.
                        String str = (num == null || num.intValue() != 2) ? "go_live" : "continue_live";
                        // Parsing the settings string can throw a checked JSONException, which the
                        // catch rethrows unwrapped.
                        JSONObject optJSONObject = new JSONObject(TTLHLiveABSettings.INSTANCE.value()).optJSONObject("frame_adjustment");
                        float frameAdjustRatio;
                        if (optJSONObject != null) {
                            // Only an enable value of exactly 1 turns frame adjustment on.
                            if (optJSONObject.optInt("enable") == 1) {
                                enableFrameAdjust = true;
                            }
                            frameAdjustRatio = optJSONObject != null ? (float) optJSONObject.optDouble("ratio") : 0.5f;
                        } else {
                            frameAdjustRatio = 0.5f;
                        }
                        StopConfig stopConfig = new StopConfig();
                        stopConfig.needReport = true;
                        stopConfig.status = str;
                        stopConfig.enterPreviewTime = longValue;
                        // The second pair element is written as its long value, so 12345 becomes
                        // the text 12345.
                        stopConfig.roomId = String.valueOf(((Number) pair.getSecond()).longValue());
                        stopConfig.enableFrameAdjust = enableFrameAdjust;
                        stopConfig.frameAdjustRatio = frameAdjustRatio;
                        speedTestAdapter.getSpeedTestManager().stopProbe(stopConfig);
                    } else {
                        StopConfig stopConfig = new StopConfig();
                        stopConfig.needReport = true;
                        stopConfig.status = "active_exit";
                        stopConfig.enterPreviewTime = longValue;
                        speedTestAdapter.getSpeedTestManager().stopProbe(stopConfig);
                    }
                    ((NetworkStateMonitor) speedTestAdapter.cachedLazyEngine.getValue()).stopListening(speedTestAdapter.probeListener);
                    ((NetworkStateMonitor) speedTestAdapter.cachedLazyEngine.getValue()).release();
                    // Dropping strategyManager makes SpeedTestTicker skip its network-type update.
                    if (LiveSpeedTestLeakFixSwitch.INSTANCE.isEnable()) {
                        speedTestAdapter.strategyManager = null;
                    }
                    // These are cleared for both full and RTC-only calls that reach this point.
                    speedTestAdapter.fragment = null;
                    speedTestAdapter.channel = null;
                }
                // RTC-only calls stop here, which leaves controller in place for the getters.
                if (rtcProbeOnly) {
                    return;
                }
            }
            // Without either leak-fix setting, controller survives and the getters keep reading
            // the same adapter.
            if (TTLHFixVideoQualityLeakSettings.INSTANCE.enable() || LiveSpeedTestLeakFixSwitch.INSTANCE.isEnable()) {
                controller = null;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword is there only for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable leaves as it
        // is.
        throw (T) thrown;
    }
}
