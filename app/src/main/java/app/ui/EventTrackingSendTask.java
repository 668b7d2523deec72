/*
 * Coroutine body that builds a fresh JSON payload, lets an optional callback fill it, and then
 * sends it under the stored event name through the event tracker. invoke uses create to make a
 * copy bound to the new completion, then runs that copy's invokeSuspend at once. Each run
 * therefore gets its own instance but shares the same callback and event name.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

/* compiled from: EventTrackingExt.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.base.mob.EventTrackingExtKt$sendEventTrackingAsync$1$1", f = "EventTrackingExt.kt", l = {}, m = "invokeSuspend")
public final class EventTrackingSendTask extends SuspendLambda implements Function2 {
    public final Function1<JSONObject, Unit> callback;
    public final String eventName;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((EventTrackingSendTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EventTrackingSendTask(String eventName, Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.callback = callback;
        this.eventName = eventName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Function1<JSONObject, Unit> function1 = this.callback;
        return (Continuation<Unit>) (Continuation) new EventTrackingSendTask(this.eventName, completion, function1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace start and end calls bracket the whole body. There is no suspension point, so
        // one call runs it to the end.
        TraceLogger.executeStart("EventTrackingExtKt@24e6.sendEventTrackingAsync$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        JSONObject json = new JSONObject();
        Function1<JSONObject, Unit> function1 = this.callback;
        // A null callback is allowed. The event is then sent with an empty JSON object.
        if (function1 != null) {
            function1.invoke(json);
        }
        // The send comes after the callback, so any fields the callback put into the object are
        // included in the payload.
        EventTracker43.trackText2ImageJson(this.eventName, json);
        Unit unit = Unit.INSTANCE;
        TraceLogger.executeEnd("EventTrackingExtKt@24e6.sendEventTrackingAsync$1$1");
        return unit;
    }
}
