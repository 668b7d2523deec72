/*
 * Builds one "live_sdk_log" record from an engine API call on the handler thread it is posted to,
 * then passes it to the owner's callback. run() wraps the work in a trace section and swallows
 * only exceptions that ExceptionFilter marks ignorable; others are rethrown. uploadApiCall() asks
 * the owner for an envelope keyed by sessionId and copies the payload into a fresh object. It
 * stamps that object with clock and API name and stores its string form under "message".
 */
package app.ui;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiCallUploadTask implements Runnable {
    public final ErrorState15 owner;
    /**
     * LiveLogBridge passes System.currentTimeMillis() here, while clockMs is
     * TimeUtils.nativeNanoTime() divided by 1,000,000.
     */
    public final long sessionId;
    public final JSONObject payload;
    public final long clockMs;
    public final String engineApiName;

    public ApiCallUploadTask(ErrorState15 owner, long sessionId, JSONObject payload, long clockMs, String engineApiName) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.payload = payload;
        this.clockMs = clockMs;
        this.engineApiName = engineApiName;
    }

    @Override
    public final void run() {
        TraceSection.begin("LiveStreamLogService@648d.reportApiCall$1");
        try {
            uploadApiCall();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("LiveStreamLogService@648d.reportApiCall$1");
    }

    public final void uploadApiCall() {
        JSONObject localJSONObject1;
        JSONObject localJSONObject = owner.createEnvelope(sessionId);
        if (localJSONObject != null) {
            try {
                JSONObject localJSONObject2 = new JSONObject();
                if (payload != null) {
                    Iterator<String> i = payload.keys();
                    while (i.hasNext()) {
                        String key = i.next();
                        localJSONObject2.put(key, payload.get(key));
                    }
                }
                // Written after the copy, so payload keys named clockMs or engine_api_name are
                // overwritten; e.g. payload {"a":1} becomes
                // {"a":1,"clockMs":…,"engine_api_name":…}.
                localJSONObject2.put("clockMs", clockMs);
                localJSONObject2.put("engine_api_name", engineApiName);
                JSONObject localJSONObject3 = localJSONObject.put("event_key", "live_sdk_log");
                localJSONObject1 = localJSONObject2;
                localJSONObject3.put("message", ViewUtils2.toJsonString(localJSONObject1));
                if (owner.callback != null) {
                    owner.callback.onResult(localJSONObject);
                }
            } catch (JSONException ignored) {
            }
        }
    }
}
