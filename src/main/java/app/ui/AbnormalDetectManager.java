/*
 * Creates abnormal-frame detectors for the capture node, the effect node and each remote stream,
 * all from clones of one config. The manager keeps only weak references to these detectors and
 * later gathers their statistics into a report bundle. Every detector is built with the same
 * AbnormalCallbackRelay, so first-abnormal events from any node come back through this manager's
 * callbacks. The create methods must run before fillReport has anything to read. A detector that
 * its owner no longer holds may be collected, and it then drops out of the report. fillReport
 * writes pushStream and heartBeat results for each node and merges the blackout and greenout flags
 * across nodes.
 */
package app.ui;

import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectConfigJava;
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectStats;
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AbnormalDetectManager {
    /**
     * One relay is shared by every detector this manager builds, so all first-abnormal events go
     * through the same callback lookup.
     */
    public final AbnormalCallbackRelay nativeCallback;
    /**
     * Each detector is built from config.clone(), and per-node fields such as nodeName are set on
     * that clone, not on this copy.
     */
    public final TTLHAbnormalDetectConfigJava config;
    /**
     * The lock AbnormalCallbackRelay holds while it picks a callback and calls it.
     */
    public final Object lock = new Object();
    /**
     * A replaceable callback that starts as an empty reference. When it holds a live object, it
     * takes precedence over defaultCallback.
     */
    public WeakReference<AbnormalDetectCallback> callback;
    /**
     * Holds the constructor's callback weakly, so the manager does not keep that callback alive.
     */
    public final WeakReference<AbnormalDetectCallback> defaultCallback;
    /**
     * Holds the newest capture detector. Each call to createNodeDetector for capture replaces it,
     * so only the newest detector is reported.
     */
    public WeakReference<TTLHAbnormalDetectorJava> captureDetector = new WeakReference<>(null);
    public WeakReference<TTLHAbnormalDetectorJava> effectDetector = new WeakReference<>(null);
    /**
     * Remote detectors keyed by node name (userId_streamIndex). A repeated key replaces the older
     * entry, and references whose detector has been collected are skipped when reporting.
     */
    public final Map<String, WeakReference<TTLHAbnormalDetectorJava>> remoteDetectors = Collections.synchronizedMap(new HashMap<>());

    /**
     * Returns null without building anything when upstream detection is off. Otherwise it names
     * the clone CaptureAbnormal or EffectAbnormal, builds the detector and stores it weakly as the
     * current detector for that node.
     */
    public final TTLHAbnormalDetectorJava createNodeDetector(AbnormalDetectNode nodeType) {
        TTLHAbnormalDetectConfigJava clone = config.clone();
        if (!clone.upStreamEnable) {
            return null;
        }
        switch (nodeType) {
            case kAbnormalDetectNodeCapture:
                clone.nodeName = "CaptureAbnormal";
                TTLHAbnormalDetectorJava captureDetector = new TTLHAbnormalDetectorJava(clone, nativeCallback);
                this.captureDetector = new WeakReference<>(captureDetector);
                return captureDetector;
            case kAbnormalDetectNodeEffect:
                clone.nodeName = "EffectAbnormal";
                TTLHAbnormalDetectorJava effectDetector = new TTLHAbnormalDetectorJava(clone, nativeCallback);
                this.effectDetector = new WeakReference<>(effectDetector);
                return effectDetector;
            // Any other node type gets no detector, and its clone is discarded.
            default:
                clone.nodeName = "";
                return null;
        }
    }

    /**
     * The config is cloned here, so later changes to the caller's object do not reach this
     * manager. callback starts empty, so the relay uses the constructor callback until another one
     * is assigned.
     */
    public AbnormalDetectManager(TTLHAbnormalDetectConfigJava config, AbnormalDetectCallback abnormalDetectCallback) {
        this.config = config.clone();
        this.defaultCallback = new WeakReference<>(abnormalDetectCallback);
        this.callback = new WeakReference<>(null);
        this.nativeCallback = new AbnormalCallbackRelay(this);
    }

    /**
     * Returns null when downstream detection is off. Otherwise it builds a detector flagged as
     * remote, with user id, stream index and nodeName set. For user "u7" on stream 1 the name is
     * "u7_1", and the detector is registered under that name.
     */
    public final TTLHAbnormalDetectorJava createRemoteDetector(int streamIndex, String remoteUserId) {
        if (!config.downStreamEnable) {
            return null;
        }
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(remoteUserId);
        sb.append("_");
        sb.append(streamIndex);
        String nodeName = StringBuilderUtils.build(sb);
        TTLHAbnormalDetectConfigJava clone = config.clone();
        clone.isRemote = true;
        clone.remoteUserId = remoteUserId;
        clone.streamIndex = streamIndex;
        clone.nodeName = nodeName;
        TTLHAbnormalDetectorJava abnormalDetector = new TTLHAbnormalDetectorJava(clone, nativeCallback);
        // The map itself is locked, the same lock fillReport takes while it iterates the entries.
        // A synchronized map wrapper does not cover iteration on its own.
        synchronized (remoteDetectors) {
            this.remoteDetectors.put(nodeName, new WeakReference<>(abnormalDetector));
        }
        return abnormalDetector;
    }

    /**
     * Returns false only for a null bundle. Otherwise it fills the bundle and returns true, even
     * if parts of the remote or detail JSON fail.
     */
    public final boolean fillReport(TEBundle droidBundle, boolean isSourceRemote) {
        int remoteErrorCode = 0;
        if (droidBundle == null) {
            return false;
        }
        Map<String, Object> details = new HashMap<>();
        BlackoutTracker blackoutObj = new BlackoutTracker();
        GreenoutTracker greenoutObj = new GreenoutTracker();
        TTLHAbnormalDetectStats captureStats = null;
        TTLHAbnormalDetectStats captureStatsLt = null;
        // Each live detector is queried twice: pushStream with minStatsIntervalMs, and heartBeat
        // with minStatsIntervalMsLt. The results feed the plain keys and the _lt keys
        // respectively.
        TTLHAbnormalDetectorJava captureAbnormalDetector = captureDetector.get();
        if (captureAbnormalDetector != null) {
            captureStats = captureAbnormalDetector.updateStats("pushStream", config.minStatsIntervalMs);
            captureStatsLt = captureAbnormalDetector.updateStats("heartBeat", config.minStatsIntervalMsLt);
        }
        // The key is preset to Unknown, so it exists even when the detector is gone or updateStats
        // returns null.
        droidBundle.setString("source_abnormal", "Unknown");
        if (captureStats != null) {
            droidBundle.setString("source_abnormal", captureStats.abnormalType);
            details.put("source_abnormal", captureStats.toJson());
        }
        droidBundle.setString("source_abnormal_lt", "Unknown");
        if (captureStatsLt != null) {
            droidBundle.setString("source_abnormal_lt", captureStatsLt.abnormalType);
            droidBundle.setInt("source_black_count", captureStatsLt.blackCount);
            droidBundle.setInt("source_black_detect_count", captureStatsLt.blackDetectCount);
            // Only heartBeat stats feed the blackout and greenout merge. The pushStream stats set
            // the abnormal type and the detail entry only.
            blackoutObj.record(captureStatsLt.isBlackOut(), AbnormalSourceType.kCamera);
            droidBundle.setInt("source_green_count", captureStatsLt.greenCount);
            droidBundle.setInt("source_green_detect_count", captureStatsLt.greenDetectCount);
            greenoutObj.record(captureStatsLt.isGreenOut(), AbnormalOutputType.kCamera);
        }
        TTLHAbnormalDetectorJava effectAbnormalDetector = effectDetector.get();
        TTLHAbnormalDetectStats effectStats = null;
        TTLHAbnormalDetectStats effectStatsLt = null;
        if (effectAbnormalDetector != null) {
            effectStats = effectAbnormalDetector.updateStats("pushStream", config.minStatsIntervalMs);
            effectStatsLt = effectAbnormalDetector.updateStats("heartBeat", config.minStatsIntervalMsLt);
        }
        droidBundle.setString("effect_abnormal", "Unknown");
        if (effectStats != null) {
            droidBundle.setString("effect_abnormal", effectStats.abnormalType);
            details.put("effect_abnormal", effectStats.toJson());
        }
        droidBundle.setString("effect_abnormal_lt", "Unknown");
        if (effectStatsLt != null) {
            droidBundle.setString("effect_abnormal_lt", effectStatsLt.abnormalType);
            droidBundle.setInt("effect_black_count", effectStatsLt.blackCount);
            droidBundle.setInt("effect_black_detect_count", effectStatsLt.blackDetectCount);
            blackoutObj.record(effectStatsLt.isBlackOut(), AbnormalSourceType.kEffect);
            droidBundle.setInt("effect_green_count", effectStatsLt.greenCount);
            droidBundle.setInt("effect_green_detect_count", effectStatsLt.greenDetectCount);
            greenoutObj.record(effectStatsLt.isGreenOut(), AbnormalOutputType.kEffect);
        }
        // Remote keys are written only when remote sources are requested. Otherwise any remote
        // keys left by an earlier call are removed, so a reused bundle does not carry stale remote
        // data.
        if (isSourceRemote) {
            Map<String, TTLHAbnormalDetectStats> remoteStats = new HashMap<>();
            Map<String, TTLHAbnormalDetectStats> remoteStatsLt = new HashMap<>();
            // Stats are copied into local maps while the map lock is held, and the JSON is built
            // after the lock is released. That keeps JSON work out of the section that blocks
            // createRemoteDetector.
            synchronized (remoteDetectors) {
                for (Map.Entry<String, WeakReference<TTLHAbnormalDetectorJava>> next : remoteDetectors.entrySet()) {
                    String key = next.getKey();
                    TTLHAbnormalDetectorJava abnormalDetector = next.getValue().get();
                    if (abnormalDetector != null) {
                        TTLHAbnormalDetectStats pushStats = abnormalDetector.updateStats("pushStream", config.minStatsIntervalMs);
                        TTLHAbnormalDetectStats heartBeatStats = abnormalDetector.updateStats("heartBeat", config.minStatsIntervalMsLt);
                        remoteStats.put(key, pushStats);
                        remoteStatsLt.put(key, heartBeatStats);
                    }
                }
            }
            // Empty when no remote detector is live. In that case remote_abnormal is not written,
            // and neither are any remote details.
            if (!remoteStats.isEmpty()) {
                JSONObject remoteJson = new JSONObject();
                try {
                    for (Map.Entry entry : remoteStats.entrySet()) {
                        remoteJson.put((String) entry.getKey(), ((TTLHAbnormalDetectStats) entry.getValue()).abnormalType);
                        details.put((String) entry.getKey(), ((TTLHAbnormalDetectStats) entry.getValue()).toJson());
                    }
                    droidBundle.setString("remote_abnormal", ViewUtils5.toJsonString(remoteJson));
                } catch (Exception e) {
                    AVLog.e("TTLHAbnormalDetectManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("remote report put error: ").append(e)));
                }
            }
            if (!remoteStatsLt.isEmpty()) {
                JSONObject remoteLtJson = new JSONObject();
                try {
                    Iterator it = remoteStatsLt.entrySet().iterator();
                    int remoteBlackCount = 0;
                    int remoteGreenCount = 0;
                    int remoteErrorCount = 0;
                    int remoteBlackDetectCount = 0;
                    int remoteGreenDetectCount = 0;
                    // Counts are summed over all live remote streams. For example, two streams
                    // with blackCount 3 and 5 give remote_black_count 8.
                    while (it.hasNext()) {
                        Map.Entry ltEntry = (Map.Entry) it.next();
                        remoteLtJson.put((String) ltEntry.getKey(), ((TTLHAbnormalDetectStats) ltEntry.getValue()).abnormalType);
                        remoteBlackCount += ((TTLHAbnormalDetectStats) ltEntry.getValue()).blackCount;
                        remoteGreenCount += ((TTLHAbnormalDetectStats) ltEntry.getValue()).greenCount;
                        remoteErrorCount += ((TTLHAbnormalDetectStats) ltEntry.getValue()).errorCount;
                        // Keep the first non-zero error code
                        if (remoteErrorCode == 0 && ((TTLHAbnormalDetectStats) ltEntry.getValue()).errorCode != 0) {
                            remoteErrorCode = ((TTLHAbnormalDetectStats) ltEntry.getValue()).errorCode;
                        }
                        remoteBlackDetectCount += ((TTLHAbnormalDetectStats) ltEntry.getValue()).blackDetectCount;
                        remoteGreenDetectCount += ((TTLHAbnormalDetectStats) ltEntry.getValue()).greenDetectCount;
                        // Every remote stream records code 4, so any black local node (camera 1 or
                        // effect 2) takes precedence for blackout_type.
                        blackoutObj.record(((TTLHAbnormalDetectStats) ltEntry.getValue()).isBlackOut(), AbnormalSourceType.kRemote);
                        greenoutObj.record(((TTLHAbnormalDetectStats) ltEntry.getValue()).isGreenOut(), AbnormalOutputType.kRemote);
                    }
                    droidBundle.setString("remote_abnormal_lt", ViewUtils5.toJsonString(remoteLtJson));
                    droidBundle.setInt("remote_black_count", remoteBlackCount);
                    droidBundle.setInt("remote_green_count", remoteGreenCount);
                    droidBundle.setInt("remote_frame_error_count", remoteErrorCount);
                    droidBundle.setInt("remote_frame_error_code", remoteErrorCode);
                    droidBundle.setInt("remote_black_detect_count", remoteBlackDetectCount);
                    droidBundle.setInt("remote_green_detect_count", remoteGreenDetectCount);
                } catch (Exception e) {
                    AVLog.e("TTLHAbnormalDetectManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("remote report put error: ").append(e)));
                }
            }
        } else {
            if (droidBundle.contains("remote_abnormal")) {
                droidBundle.remove("remote_abnormal");
            }
            if (droidBundle.contains("remote_abnormal_lt")) {
                droidBundle.remove("remote_abnormal_lt");
            }
            if (droidBundle.contains("remote_black_count")) {
                droidBundle.remove("remote_black_count");
            }
            if (droidBundle.contains("remote_green_count")) {
                droidBundle.remove("remote_green_count");
            }
            if (droidBundle.contains("remote_frame_error_count")) {
                droidBundle.remove("remote_frame_error_count");
            }
            if (droidBundle.contains("remote_frame_error_code")) {
                droidBundle.remove("remote_frame_error_code");
            }
            if (droidBundle.contains("remote_black_detect_count")) {
                droidBundle.remove("remote_black_detect_count");
            }
            if (droidBundle.contains("remote_green_detect_count")) {
                droidBundle.remove("remote_green_detect_count");
            }
        }
        // Each flag is -1 when no heartBeat stats were recorded, 1 when any node reported the
        // condition, and 0 otherwise. The type is the smallest code among the affected nodes; for
        // example, camera and remote both black give blackout_type 1.
        droidBundle.setInt("is_blackout", blackoutObj.isBlackout);
        droidBundle.setInt("blackout_type", blackoutObj.blackoutType);
        droidBundle.setInt("is_greenout", greenoutObj.isGreenout);
        droidBundle.setInt("greenout_type", greenoutObj.greenoutType);
        // Details are assembled only when the config enables them. The keys are source_abnormal,
        // effect_abnormal and each remote node name, each mapped to that node's pushStream JSON.
        if (config.enableDetailedReport) {
            JSONObject detailJson = new JSONObject();
            try {
                for (Map.Entry<String, Object> detail : details.entrySet()) {
                    detailJson.put(detail.getKey(), detail.getValue());
                }
            } catch (JSONException e) {
                AVLog.w("TTLHAbnormalStats", e.toString());
            }
            droidBundle.setString("abnormal_detect_message", ViewUtils5.toJsonString(detailJson));
        }
        return true;
    }
}
