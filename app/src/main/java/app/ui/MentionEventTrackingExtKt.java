/*
 * Builds a tracking event's parameters on the caller's side and hands the send off to
 * TaskExecutor9.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class MentionEventTrackingExtKt {
    public static final void sendEventTracking(String eventName, Function1<? super JSONObject, Unit> builder) {
        JSONObject params = new JSONObject();
        // A null builder leaves the parameters as an empty JSONObject.
        if (builder != null) {
            builder.invoke(params);
        }
        // The event is sent only when the executor runs the task's call.
        TaskExecutor9.submit(new SendEventTrackingTask(eventName, params));
    }
}
