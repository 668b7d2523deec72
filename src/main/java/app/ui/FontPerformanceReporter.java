/*
 * Sends one livesdk_pcs_font_performance event per metrics record, tagged with the current user
 * id, unless the font identifier is empty.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

/** Reports font performance metrics to the analytics system */
public final class FontPerformanceReporter {
    public static final void reportFontPerformance(BoardFontMetricsData metrics) {
        // Skip reporting when identifier is empty
        if (metrics.fontIdentifier.length() == 0) {
            return;
        }

        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_pcs_font_performance");
        String currentUserId = String.valueOf(UserService.getInstance().user().getCurrentUserId());

        // putValue takes the value first and the key second.
        event.putValue(currentUserId, "user_id");
        event.putValue(metrics.fontIdentifier, "font_identifier");
        event.putValue(metrics.isFontCached, "is_font_cached");
        event.putValue(metrics.downloadDuration, "font_download_duration");
        // The error code and message both come from the record's exception.
        event.putValue(metrics.exception.getCode(), "error_code");
        event.putValue(metrics.exception.getMessage(), "error_message");
        event.send();
    }
}
