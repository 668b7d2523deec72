/*
 * Serializes one channel's status into a flat JSON object. It writes the event name and optional
 * params from the owning EventTrace, the channel and access key, the numeric codes of the file
 * status and the check result, and the recorded duration fields.
 */
package app.ui;

import com.tiktok.geckox.ng.model.Event;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJsonSerializer implements JsonSerializable {
    public final ChannelStatus2 channelStatus;

    public EventJsonSerializer(ChannelStatus2 status) {
        channelStatus = status;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        Event event = channelStatus.eventTrace.event;
        jSONObject.put("event_name", event.getName());
        if (event.getParams() != null) {
            // Failures while serializing the params are ignored
            Object result;
            // A throw here is captured as a ResultFailure and boxed, so event_params is left out
            // while the remaining fields are still written.
            try {
                result = jSONObject.put("event_params", EventParamsSerializer.INSTANCE.converter.toJsonObject(event.getParams()));
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            Result2.box_impl(result);
        }
        jSONObject.put("gecko_channel", channelStatus.key.channel);
        jSONObject.put("access_key", channelStatus.key.accessKey);
        FileStatus fileStatus = channelStatus.fileStatus;
        // org.json's put removes the key when given null, so an unset file status or check result
        // is omitted rather than written as null.
        jSONObject.put("file_status", fileStatus == null ? null : Integer.valueOf(fileStatus.getCode()));
        CheckResult6 checkResult6 = channelStatus.checkUpdateResult;
        jSONObject.put("check_update_result", checkResult6 == null ? null : Integer.valueOf(checkResult6.getCode()));
        // dur_event_match comes from the shared trace; the other durations come from this
        // channel's own status.
        jSONObject.put("dur_event_match", channelStatus.eventTrace.eventMatchDuration);
        jSONObject.put("dur_decision", channelStatus.decisionDuration);
        jSONObject.put("dur_wait_update", channelStatus.waitDuration);
        jSONObject.put("dur_check_update", channelStatus.checkDuration);
        jSONObject.put("dur_total", channelStatus.totalDuration);
        return jSONObject;
    }
}
