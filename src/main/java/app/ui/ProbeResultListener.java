/*
 * Receives probe lifecycle callbacks: start, progress, result, video quality result, JSON report
 * and named events. onEvent may throw JSONException.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface ProbeResultListener {

    void onProbeStarted(ProbeConnectionState protocol, SpeedTestMode retParams);

    void onVideoQualityResult(VideoQualityResult info);

    void onProbeProgress(BwProbeProgress progress);

    void onProbeResult(BwProbeResult result);

    void onJsonReport(JSONObject result);

    void onEvent(String statsInfo, JSONObject jsonObject) throws JSONException;
}
