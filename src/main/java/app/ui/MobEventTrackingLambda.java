/*
 * Builds a JSONObject, lets an optional callback add fields to it, and tracks it with
 * EventTracker43.trackText2ImageJson under the captured event name. This all happens in one
 * suspend step wrapped in TraceLogger begin/end. create makes a fresh instance with the same name
 * and callback for each continuation, and invoke runs create and then invokeSuspend with Unit.LIZ.
 * Nothing in the body suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.search.mob.EventTrackingExtKt$sendEventTrackingAsync$1$1", f = "EventTrackingExt.kt", l = {}, m = "invokeSuspend")
public final class MobEventTrackingLambda extends SuspendLambda implements Function2 {
    // Optional; when it is null the event goes out with no fields.
    public final Function1<JSONObject, Unit> $callback;
    public final String $eventName;

    public MobEventTrackingLambda(String eventName, Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.$callback = callback;
        this.$eventName = eventName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Function1<JSONObject, Unit> callback = this.$callback;
        return (Continuation) new MobEventTrackingLambda(this.$eventName, continuation, callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MobEventTrackingLambda) create(obj, (Continuation) ((Continuation) obj2))).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EventTrackingExtKt@f297.sendEventTrackingAsync$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Any failure in the resume value is thrown here, before the JSON is built or sent.
        ResultUtils.throwOnFailure(obj);
        JSONObject jsonObject = new JSONObject();
        Function1<JSONObject, Unit> function1 = this.$callback;
        if (function1 != null) {
            // Fills the same object that is tracked on the next step.
            function1.invoke(jsonObject);
        }
        EventTracker43.trackText2ImageJson(this.$eventName, jsonObject);
        Unit unit = Unit.LIZ;
        TraceLogger.end("EventTrackingExtKt@f297.sendEventTrackingAsync$1$1");
        return unit;
    }
}
