/*
 * Builds an ordered parameter map for one prefetch data merge step and logs it through EventLogger
 * under a fixed event name. stage, status and channel_name are always put, even when null, while
 * source, error_msg and duration appear only when they are non-null after masking.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PrefetchMergeReporter {
    public static final int FLAG_NONE = 0;

    public static void reportMergeProcess(String stage, String status, String channelName, String source,
            String errorMsg, Long duration, int mask) {
        // Set bits in the mask drop the matching optional arguments.
        if ((mask & 0x8) != 0)
            source = null;
        if ((mask & 0x10) != 0)
            errorMsg = null;
        if ((mask & 0x20) != 0)
            duration = null;
        // Insertion order is kept, so keys come out as stage, status, channel_name and then any
        // optional ones; with mask 0x30, for example, neither error_msg nor duration is sent.
        HashMap map = new LinkedHashMap<>();
        map.put("stage", stage);
        map.put("status", status);
        map.put("channel_name", channelName);
        if (source != null)
            map.put("source", source);
        if (errorMsg != null)
            map.put("error_msg", errorMsg);
        if (duration != null)
            map.put("duration", duration.longValue());
        EventLogger.logEvent("rd_tiktokec_prefetch_data_merge_process", map);
    }
}
