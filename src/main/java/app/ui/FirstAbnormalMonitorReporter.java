/*
 * Sends the first abnormal detection result as a ttlh_monitor_event through the owner client's
 * InteractHandler. The event starts from the JSON that buildEventJson produces for the current
 * time and the event key.
 */
package app.ui;

import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectResultJava;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirstAbnormalMonitorReporter implements AbnormalDetectCallback {
    public final LiveRtcClient owner;

    @Override
    public final void firstAbnormalCallback(TTLHAbnormalDetectResultJava result) {
        InteractHandler interactHandler = this.owner.eventReporter;
        // Unlike FirstAbnormalLogReporter, a null result sends nothing; so do a null base event
        // and a null dictionary.
        if (interactHandler != null && result != null) {
            Map<String, String> dictionary = result.toDictionary();
            JSONObject event = interactHandler.buildEventJson(System.currentTimeMillis(), "first_abnormal_frame_detected");
            if (event != null && dictionary != null) {
                try {
                    event.put("event_name", "ttlh_monitor_event");
                    for (Map.Entry<String, String> entry : dictionary.entrySet()) {
                        event.put(entry.getKey(), entry.getValue());
                    }
                } catch (JSONException e) {
                    AVLog.ioe("first_abnormal_frame_detected", String.valueOf(e));
                    // A JSON failure is logged and the event is dropped rather than sent partly
                    // built.
                    return;
                }
                interactHandler.sendEvent(event);
            }
        }
    }

    public FirstAbnormalMonitorReporter(LiveRtcClient liveRtcClient) {
        this.owner = liveRtcClient;
    }
}
