/*
 * Collects the timestamps of one live-tab entry (enter, request start, response and first draw)
 * and sends them once as a single duration event. Callers fill the public fields as each stage
 * happens. report turns whichever stages are present into durations and adds the result and
 * network details. It then clears every timestamp so the next entry starts fresh.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class LiveEnterTracker {

    /**
     * Set once a report is sent, which makes report refuse to run again; startEnterTracking clears
     * it when a new entry begins.
     */
    public boolean reported;
    public long enterTime;
    public long requestStartTime;
    public long respondTime;
    public long drawOverTimestamp;
    public boolean preloaded;

    /**
     * Each stage is added only when all earlier timestamps are set and its delta is non-negative.
     * For example, enter 1000, request 1200, respond 1500 and draw 1800 give enter2request 200,
     * request2respond 300, draw 300 and enter2draw 800, with no left-page flag.
     */
    public final void report(Result5 s, RequestType3 type, Map<String, String> params) {
        if (reported || enterTime <= 0L) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // A null map is treated as empty, since putAll on null would throw.
        if (params == null) {
            params = MapUtilsKt.emptyMap();
        }
        map.putAll(params);

        // Entry timestamp
        if (enterTime > 0L) {
            map.put("enter_timestamp", String.valueOf(enterTime));
        }

        // Enter to request
        if (enterTime > 0L && requestStartTime > 0L) {
            long enterToRequest = requestStartTime - enterTime;
            if (enterToRequest >= 0L) {
                map.put("request_start_timestamp", String.valueOf(this.requestStartTime));
                map.put("enter2request_duration", String.valueOf(enterToRequest));
            }
        }

        // Request to response
        if (enterTime > 0L && requestStartTime > 0L && respondTime > 0L) {
            long requestToRespond = respondTime - requestStartTime;
            if (requestToRespond >= 0L) {
                map.put("respond_timestamp", String.valueOf(this.respondTime));
                map.put("request2respond_duration", String.valueOf(requestToRespond));
                map.put("is_preload", preloaded ? "1" : "0");
            }
        }

        // Response to draw
        if (enterTime > 0L && requestStartTime > 0L && respondTime > 0L && drawOverTimestamp > 0L) {
            long respondToDraw = drawOverTimestamp - respondTime;
            if (respondToDraw >= 0L) {
                map.put("draw_over_timestamp", String.valueOf(this.drawOverTimestamp));
                map.put("draw_duration", String.valueOf(respondToDraw));
                map.put("enter2draw_duration", String.valueOf(drawOverTimestamp - enterTime));
            }
        }

        // Page left before every stage was reached
        if (enterTime <= 0L || requestStartTime <= 0L || respondTime <= 0L || drawOverTimestamp <= 0L) {
            // enter2leave is measured against the current clock, so it covers the time up to this
            // report.
            map.put("is_left_page", "1");
            long enterToLeave = System.currentTimeMillis() - enterTime;
            if (enterToLeave >= 0L) {
                map.put("enter2leave_duration", String.valueOf(enterToLeave));
            }
        }

        // Cached data records its source value; fresh data records only whether it came from
        // REQ_INSERT.
        if (type != null) {
            if (type.getLocalCache()) {
                map.put("local_data_source", type.getValue());
            } else {
                String useInserted = "0";
                if (type == RequestType3.REQ_INSERT) {
                    useInserted = "1";
                }
                map.put("use_inserted_data", useInserted);
            }
        }

        // EmptyResult3 gives 201, a true flag gives 401, and a false flag gives 0 with detail 0.
        // ErrorResult8 gives 101 with its error code. Detail otherwise stays -1, and any other
        // Result5 throws.
        int errorCode = -1;
        int errorDetail;
        if (s instanceof EmptyResult3) {
            errorDetail = 201;
        } else if (s instanceof NetworkErrorReason) {
            if (((NetworkErrorReason) s).isNetworkError) {
                errorDetail = 401;
            } else {
                errorCode = 0;
                errorDetail = 0;
            }
        } else {
            if (!(s instanceof ErrorResult8)) {
                throw new NoWhenBranchException();
            }
            errorDetail = 101;
            errorCode = ErrorCodes3.errorCodeOf(((ErrorResult8) s).error);
        }
        map.put("show_error", String.valueOf(errorDetail));
        map.put("show_error_detail", String.valueOf(errorCode));

        map.put("network_available_type", String.valueOf(NetworkMonitor.INSTANCE.networkType.getValue()));

        map.put("enter_from_merge", "homepage_bottom_live");
        map.put("enter_method", "live_cell");

        Map map2 = map;

        EventTracker43.trackEventAll("livesdk_entrance_impr_duration", map2);
        // Marking reported and zeroing the timestamps makes report a no-op until
        // startEnterTracking sets a new enterTime.
        reported = true;

        enterTime = 0L;
        requestStartTime = 0L;
        respondTime = 0L;
        drawOverTimestamp = 0L;
        preloaded = false;

        return;
    }
}
