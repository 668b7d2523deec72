/*
 * Holds one pending voice detection in static fields set elsewhere and sends it, together with the
 * server's result, through the detector config when reportServerResult is called. The report goes
 * out only when param and result are set, pending is true and the config is a VoiceDetectProvider;
 * otherwise the method returns and the state stays for a later call.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.IVoiceDetectorConfig;
import com.ss.android.ugc.aweme.services.audio.VoiceDetectionParam;
import com.ss.android.ugc.aweme.services.audio.VoiceDetectionResult;
import com.ss.android.ugc.aweme.services.audio.VoiceDetectionResultForServer;

public final class MusicRecommendReporter {

    public static VoiceDetectionParam detectParam;
    
    public static boolean pending;
    
    public static IVoiceDetectorConfig detectorConfig;
    
    public static VoiceDetectionResult detectResult;

    public static final MusicRecommendReporter INSTANCE = new MusicRecommendReporter();

    public static void reportServerResult(VoiceDetectionResultForServer result) {
        VoiceDetectionParam param = detectParam;
        if (param == null) return;
        VoiceDetectionResult detection = detectResult;
        if (detection == null) return;
        boolean isPending = pending;
        if (!isPending) return;
        IVoiceDetectorConfig config = detectorConfig;
        if (config instanceof VoiceDetectProvider) {
            ToolsLog.info("aed check by server",
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("reportData resultForServer:").append(result)));
            int cacheResult = detection.isCache();
            // When isCache() is 1 and the reportDetect setting is on, the report is skipped;
            // either way all four fields are cleared, so a stored detection is reported at most
            // once.
            if (cacheResult == 1 && ((Boolean) AedSettings.reportDetect.getValue()).booleanValue()) {
                detectParam = null;
                detectResult = null;
                pending = false;
                detectorConfig = null;
                ToolsLog.info("aed check by server", "reportData hit cache");
            } else {
                ((VoiceDetectProvider) config).reportDetection(param, detection, result);
                detectParam = null;
                detectResult = null;
                pending = false;
                detectorConfig = null;
            }
        }
    }
}
