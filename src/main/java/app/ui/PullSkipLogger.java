/*
 * Sends a "dm_dev_pull_msg_event" skip event for an inbox, combining the throttle's session flags
 * with per-inbox counters kept here. MessagePullThrottle.recordSkip updates those counters;
 * logSkip only reads them.
 */
package app.ui;

import android.os.SystemClock;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.util.Map;

public final class PullSkipLogger {
    public final MessagePullThrottle throttle;
    public final SparseIntArray pullCounts;
    public final SparseIntArray lastPullReasons;
    public final SparseLongArray lastPullUptimes;

    public PullSkipLogger(MessagePullThrottle throttle) {
        this.throttle = throttle;
        this.pullCounts = new SparseIntArray();
        this.lastPullReasons = new SparseIntArray();
        this.lastPullUptimes = new SparseLongArray();
    }

    public final void logSkip(int inboxType, int reason, String skipType, Map<String, ? extends Object> extraParams) {
        // Nothing is built or sent while event reporting is off.
        if (!throttle.config.isEventReportEnabled()) {
            return;
        }
        EventParams11<String, String> params = new EventParams11<>();
        params.put("inbox_type", String.valueOf(inboxType));
        params.put("trigger", PullReasonFormatter.format(reason));
        params.put("logout_flag", String.valueOf(throttle.session.logoutFlag));
        params.put("boot_finish_flag", String.valueOf(throttle.session.bootFinished));
        // With nothing recorded for the inbox, the count reads as 0 and the last reason as -1.
        params.put("pull_index", String.valueOf(pullCounts.get(inboxType, 0)));
        params.put("last_pull_reason", PullReasonFormatter.format(lastPullReasons.get(inboxType, -1)));
        long lastPullTime = lastPullUptimes.get(inboxType, 0);
        // A stored 0 means no pull was recorded and is sent as "0"; otherwise it is uptime since
        // then, e.g. stored 10000 and now 12500 gives "2500".
        String interval = lastPullTime == 0 ? "0" : String.valueOf(SystemClock.uptimeMillis() - lastPullTime);
        params.put("pull_interval", interval);
        if (extraParams != null) {
            for (Map.Entry<String, ? extends Object> entry : extraParams.entrySet()) {
                // Each value is rendered with toString, so extra values must be non-null.
                params.put(entry.getKey(), entry.getValue().toString());
            }
        }
        // Written after the extras, so these two keys override any extra of the same name.
        params.put("event_type", "skip");
        params.put("pull_skip_type", skipType);
        throttle.config.getSettings().sendEvent("dm_dev_pull_msg_event", params);
    }
}
