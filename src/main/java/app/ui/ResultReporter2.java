/*
 * Packs one speed-test outcome into a JSON event and hands it to the listener under a fixed event
 * name.
 */
package app.ui;

import org.json.JSONObject;

/**
 * 测速结果上报
 */
public final class ResultReporter2 {
    public ProbeEventListener2 eventListener;
    public void reportSpeedTest(ProbeFailure probeFailure, int type, int speedResult, long liveCoreTime, int liveCoreResult) {
        try {
            long timestamp = System.currentTimeMillis();
            // Elapsed time from liveCoreTime to now, so liveCoreTime must be a
            // System.currentTimeMillis-style timestamp.
            long detectDuration = timestamp - liveCoreTime;
            JSONObject event = new JSONObject();
            event.put("speedtest_duration", detectDuration);
            event.put("speedtest_result", probeFailure.speedTestResult);
            event.put("definition_recommend", probeFailure.getDefinitionRecommend());
            event.put("error_code", type);
            event.put("live_core_error_code", liveCoreResult);
            event.put("use_probe_result", speedResult);
            event.put("call_livecore_speedtest_timestamp", liveCoreTime);
            // With no listener the event is built and then dropped; any exception, including one
            // from a null probeFailure, is swallowed.
            if (eventListener != null) {
                eventListener.onEvent("livesdk_golive_speedtest", event);
            }
        } catch (Exception e) {
            // 上报失败时忽略
        }
    }
}
