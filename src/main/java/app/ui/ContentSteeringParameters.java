/*
 * Holds the content steering switches and timings read from a config JSON, and prints them on one
 * line through buildAndLog.
 */
package app.ui;

import static app.ui.LogBuilder.buildAndLog;
import static app.ui.LogBuilder.newBuilder;

import org.json.JSONObject;

// 流量调度（CDN Content Steering）配置
public final class ContentSteeringParameters {
    public int enable;                                    // 是否开启流量调度策略
    public int enableCheckAtStartup;                      // 是否在启动时进行检查
    public int enableCheckAtPlaying;                      // 是否在播放中进行检查
    /**
     * -1 here and in timerMinIntervalMs means the config gave no value; parse keeps that default
     * for absent keys.
     */
    public int firstFrameTimeoutMs = -1;                  // 首帧超时(ms)
    public int timerMinIntervalMs = -1;                   // 定时器最小间隔(ms)

    @Override
    public String toString() {
        return buildAndLog(newBuilder()
                .append("ContentSteeringParameters{")
                .append("Enable=")
                .append(enable)
                .append(", EnableCheckAtStartup=")
                .append(enableCheckAtStartup)
                .append(", EnableCheckAtPlaying=")
                .append(enableCheckAtPlaying)
                .append(", firstFrameTimeoutMS=")
                .append(firstFrameTimeoutMs)
                .append(", timerMinIntervalMS=")
                .append(timerMinIntervalMs)
                .append('}'));
    }

    /**
     * Returns null both when the ContentSteering object is missing and when its Enable is anything
     * but 1 (an absent Enable reads as 0), so any non-null result has enable 1. E.g. Enable 1 with
     * only CheckAtStartup 1 gives startup 1, playing 0 and both timings -1.
     */
    public static ContentSteeringParameters parse(JSONObject json) {
        JSONObject steeringJson = json.optJSONObject("ContentSteering");
        if (steeringJson == null) {
            return null;
        }
        int enabled = steeringJson.optInt("Enable");
        if (enabled != 1) {
            return null;
        }
        ContentSteeringParameters params = new ContentSteeringParameters();
        params.enable = enabled;
        params.enableCheckAtStartup = steeringJson.optInt("CheckAtStartup");
        params.enableCheckAtPlaying = steeringJson.optInt("CheckAtPlaying");
        // Absent timing keys become -1, matching the field defaults, rather than the 0 that optInt
        // would otherwise return.
        params.firstFrameTimeoutMs = steeringJson.optInt("FirstFrameTimeoutMS", -1);
        params.timerMinIntervalMs = steeringJson.optInt("TimerMinIntervalMS", -1);
        return params;
    }
}
