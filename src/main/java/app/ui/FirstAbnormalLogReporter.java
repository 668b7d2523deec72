/*
 * Turns the first abnormal detection result into a live monitor JSON event and passes it to the
 * owner session's event decorator on the live_client_monitor_log channel. Nothing happens when
 * that decorator is null.
 */
package app.ui;

import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectResultJava;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirstAbnormalLogReporter implements AbnormalDetectCallback {
    public final LiveCoreImpl owner;

    @Override
    public final void firstAbnormalCallback(TTLHAbnormalDetectResultJava result) {
        EventIndexDecorator eventIndexDecorator = this.owner.sessionState.messageRelay.eventDecorator;
        if (eventIndexDecorator != null) {
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject event = new JSONObject();
            try {
                event.put("product_line", "live").put("timestamp", currentTimeMillis).put("event_name", "ttlh_monitor_event").put("event_key", "first_abnormal_frame_detected");
                // A null result still sends the event with only the four base fields. Dictionary
                // entries with the same key as a base field replace it.
                if (result != null) {
                    for (Map.Entry<String, String> entry : result.toDictionary().entrySet()) {
                        event.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (JSONException e) {
                // A JSON failure is only logged; the partly built event is still sent below.
                AVLog.w("TTLHAbnormalDetectLogHelper", "unable to generate first abnormal report");
            }
            eventIndexDecorator.onMessage("live_client_monitor_log", event);
        }
    }

    public FirstAbnormalLogReporter(LiveCoreImpl liveCoreImpl) {
        this.owner = liveCoreImpl;
    }
}
