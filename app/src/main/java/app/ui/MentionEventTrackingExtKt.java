package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class MentionEventTrackingExtKt {
    public static final void sendEventTracking(String str, Function1<? super JSONObject, Unit> function1) {
        // The builder runs on the calling thread, and only the send is submitted. A null builder
        // sends an empty object.
        JSONObject jSONObject = new JSONObject();
        if (function1 != null) {
            function1.invoke(jSONObject);
        }
        TaskExecutor9.submit(new SendEventTrackingTask(str, jSONObject));
    }
}
