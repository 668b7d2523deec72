/*
 * Static helpers for the bandwidth probe. One turns an AnchorNetBwProbeSetting into RTC JSON
 * parameters. Two others look up a resolution's description or text by its integer code in a list
 * of BwProbeResolution. The lookups return the first matching entry and log a warning when nothing
 * matches.
 */
package app.ui;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

public final class BwProbeUtil {

    public static JSONObject buildRtcParams(
            AnchorNetBwProbeSetting setting
    ) {
        try {
            // Starts from the JSON object returned by ProbeConfigHolder and adds keys to that
            // object directly rather than to a new one.
            JSONObject config = ProbeConfigHolder.INSTANCE.getConfig();

            // Null or empty appId and deviceId are written as empty strings, never as JSON null.
            config.put(
                    "rtc.aid",
                    TextUtils.isEmpty(setting.appId)
                            ? ""
                            : setting.appId
            );
            config.put(
                    "rtc.device_id",
                    TextUtils.isEmpty(setting.deviceId)
                            ? ""
                            : setting.deviceId
            );

            // Version and channel go into a nested object that is stored as its JSON string; with
            // Android's JSONObject, a null versionName or appChannel leaves that key out.
            JSONObject extraInfo = new JSONObject();
            extraInfo.put(
                    "app_version",
                    setting.versionName
            );
            extraInfo.put(
                    "app_min_version",
                    ""
            );
            extraInfo.put(
                    "app_channel",
                    setting.appChannel
            );
            config.put(
                    "rtc.common_extra_info",
                    JsonUtils.toJsonString(extraInfo)
            );
            config.put(
                    "rtc.env",
                    0
            );

            return config;
        } catch (Exception e) {
            // Any exception while filling the JSON, including one from a null setting, makes the
            // method return null, so callers must handle null.
            return null;
        }
    }

    public static String getStageResolutionDesc(
            int streamResolution,
            List<BwProbeResolution> resolutions
    ) {
        // A null or empty list skips the search; otherwise the first entry whose code equals
        // streamResolution wins, even if its description is null.
        if (!ListUtils.isEmpty(resolutions)) {
            for (BwProbeResolution res : resolutions) {
                if (res.streamResolution == streamResolution) {
                    return res.resolutionDesc;
                }
            }
        }

        // Reached only when nothing matches: a warning is logged and an empty string is returned.
        ProbeLog.logWarn(
                "BwProbeUtil",
                "getStageResolutionDesc error->" + streamResolution
        );

        return "";
    }

    public static String getStageResolutionText(
            int streamResolution,
            List<BwProbeResolution> resolutions
    ) {
        if (!ListUtils.isEmpty(resolutions)) {
            for (BwProbeResolution res : resolutions) {
                if (res.streamResolution == streamResolution) {
                    return res.resolutionText;
                }
            }
        }

        // On no match the text falls back to the StageLevel key for this code, e.g. code 3 absent
        // from the list yields levelIntToStageLevel(3).getKey() after a warning.
        StageLevel stageLevel = StageLevel.levelIntToStageLevel(streamResolution);
        ProbeLog.logWarn(
                "BwProbeUtil",
                "getStageResolutionText error->" + streamResolution
        );

        return stageLevel.getKey();
    }
}
