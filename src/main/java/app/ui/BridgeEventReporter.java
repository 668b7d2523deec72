/*
 * Logs one prefetch-process event built from stage, status, channel and optional request details,
 * after a mask argument has cleared the chosen optional inputs.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BridgeEventReporter {
    /**
     * Mutable static used as the stage whenever the resolved stage is null.
     */
    public static String defaultStage = "init";

    // Each set bit in i resets the matching optional argument to null.
    public static void reportEvent(String stage, String status, String channelName, String apiPath, Integer requestOrder, String errorMsg, Long duration, Long requestStartTime, Long requestEndTime, Map extraTimingParams, int i) {
        // Bits 2 and 4 clear nothing, so status and channel name are always kept; for example 976
        // = 512+256+128+64+16 clears the timing map, both request times, duration and request
        // order.
        String str = (i & 1) != 0 ? null : stage;
        String str3 = (i & 8) != 0 ? null : apiPath;
        Integer num = (i & 16) != 0 ? null : requestOrder;
        String str4 = (i & 32) != 0 ? null : errorMsg;
        Long l = (i & 64) != 0 ? null : duration;
        Long l2 = (i & 128) != 0 ? null : requestStartTime;
        Long l3 = (i & 256) != 0 ? null : requestEndTime;
        Map map = (i & 512) != 0 ? null : extraTimingParams;
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("stage", str == null ? defaultStage : str);
        event.put("status", status);
        event.put("channel_name", channelName);
        if (str3 != null) {
            event.put("api_path", str3);
        }
        if (str4 != null) {
            event.put("error_msg", str4);
        }
        if (num != null) {
            event.put("request_order", num.intValue());
        }
        if (l != null) {
            event.put("duration", l.longValue());
        }
        // Request start and end times are recorded only inside the timing map, so they are dropped
        // when that map is null; both are stored as strings.
        if (map != null) {
            Map<String, Object> timing = new LinkedHashMap<>();
            timing.putAll(map);
            if (l2 != null) {
                timing.put("request_start_time", l2.toString());
            }
            if (l3 != null) {
                timing.put("request_end_time", l3.toString());
            }
            String timingJson = JsonMapper.toJsonString(timing);
            // If serialization yields null, the extra_timing_info key is left out.
            if (timingJson != null) {
                event.put("extra_timing_info", timingJson);
            }
        }
        EventLogger.log("rd_tiktokec_ug_native_prefetch_process", event);
    }
}
