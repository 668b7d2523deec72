/*
 * Collects the times of entering, starting the request, getting the response and finishing
 * drawing, and turns them into one tracking event. Callers write the public fields
 * (ApiStatusReporter sets respondTimestamp and isPreload), and report() reads them, sends the
 * event, then clears the timestamps. Since logged is set to true and nothing in this class clears
 * it, each instance sends at most one event.
 */
package app.ui;

import java.util.HashMap;

public final class EnterDurationReporter {
    public long drawOverTimestamp;
    public long enterTimestamp;
    public boolean isPreload;
    public boolean logged;
    public long requestStartTime;
    public long respondTimestamp;

    // Reports the enter, request, respond and draw timings once, then resets them.
    public final void report() {
        // Nothing happens when the event was already sent or no enter time was recorded, so a zero
        // enterTimestamp means there is nothing to report.
        if (!this.logged && this.enterTimestamp > 0) {
            HashMap<String, String> hashMap = new HashMap<>();
            long enter = this.enterTimestamp;
            if (enter > 0) {
                hashMap.put("enter_timestamp", String.valueOf(enter));
            }
            if (this.enterTimestamp > 0 && this.requestStartTime > 0) {
                // Each later stage needs all earlier timestamps positive, and a negative gap drops
                // only that stage's keys; e.g. enter 1000 and request 1200 give
                // enter2request_duration 200.
                long enterToRequest = this.requestStartTime - this.enterTimestamp;
                if (enterToRequest >= 0) {
                    hashMap.put("request_start_timestamp", String.valueOf(this.requestStartTime));
                    hashMap.put("enter2request_duration", String.valueOf(enterToRequest));
                }
            }
            if (this.enterTimestamp > 0 && this.requestStartTime > 0 && this.respondTimestamp > 0) {
                long requestToRespond = this.respondTimestamp - this.requestStartTime;
                if (requestToRespond >= 0) {
                    hashMap.put("respond_timestamp", String.valueOf(this.respondTimestamp));
                    hashMap.put("request2respond_duration", String.valueOf(requestToRespond));
                    hashMap.put("is_preload", this.isPreload ? "1" : "0");
                }
            }
            if (this.enterTimestamp > 0 && this.requestStartTime > 0 && this.respondTimestamp > 0 && this.drawOverTimestamp > 0) {
                long drawDuration = this.drawOverTimestamp - this.respondTimestamp;
                if (drawDuration >= 0) {
                    hashMap.put("draw_over_timestamp", String.valueOf(this.drawOverTimestamp));
                    hashMap.put("draw_duration", String.valueOf(drawDuration));
                    // This is measured from enter directly, e.g. enter 1000, respond 1500, draw
                    // 1900 give draw_duration 400 and enter2draw_duration 900.
                    hashMap.put("enter2draw_duration", String.valueOf(this.drawOverTimestamp - this.enterTimestamp));
                }
            }
            // If any stage is missing, the event gets is_left_page=1 plus the time from enter
            // until now, when that time is not negative.
            if (this.enterTimestamp <= 0 || this.requestStartTime <= 0 || this.respondTimestamp <= 0 || this.drawOverTimestamp <= 0) {
                hashMap.put("is_left_page", "1");
                long enterToLeave = System.currentTimeMillis() - this.enterTimestamp;
                if (enterToLeave >= 0) {
                    hashMap.put("enter2leave_duration", String.valueOf(enterToLeave));
                }
            }
            hashMap.put("enter_from_merge", "live_merge");
            hashMap.put("enter_method", "toplive_square");
            EventTracker43.trackEventAll("livesdk_entrance_impr_duration", hashMap);
            // Setting logged blocks any further report from this instance, while the timestamps
            // and preload flag go back to zero and false.
            this.logged = true;
            this.enterTimestamp = 0;
            this.requestStartTime = 0;
            this.respondTimestamp = 0;
            this.drawOverTimestamp = 0;
            this.isPreload = false;
        }
    }
}
