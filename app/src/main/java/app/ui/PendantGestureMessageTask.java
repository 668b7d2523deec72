/*
 * Passes one captured JSON message to a captured callback as a coroutine body that finishes in a
 * single step and never suspends. `create` copies the callback and message into a fresh instance
 * bound to the given completion. `invoke` builds that instance and runs `invokeSuspend` with
 * `Unit`, which does the work between a matching pair of trace calls.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.specact.touchpoints.rules.PendantRule$getPendantHandGesture$1$1$onMessage$1", f = "PendantRule.kt", l = {}, m = "invokeSuspend")
public final class PendantGestureMessageTask extends SuspendLambda implements Function2 {
    // Receives the message exactly once per run of `invokeSuspend`; its return value is ignored.
    public final Function1<JSONObject, Unit> callback;
    public final JSONObject message;

    // The arity of 2 given to the superclass matches the two-argument `invoke` of `Function2`.
    public PendantGestureMessageTask(Function1<? super JSONObject, Unit> callback, JSONObject message, Continuation<? super PendantGestureMessageTask> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<JSONObject, Unit>) callback;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is ignored; only the captured callback and message carry over to the
        // new instance.
        return (Continuation<Unit>) (Continuation) new PendantGestureMessageTask(this.callback, this.message, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((PendantGestureMessageTask) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The label passed here must match the one given to `end` below, or the trace section is
        // left unpaired.
        TraceSection.begin("PendantRule@7bb1.getPendantHandGesture$1$1$onMessage$1");
        // The suspension marker is fetched but not used, because nothing in this body suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumed result holds a failure, it is rethrown here, before the callback runs.
        ResultKt.throwOnFailure(result);
        this.callback.invoke(this.message);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PendantRule@7bb1.getPendantHandGesture$1$1$onMessage$1");
        return unit;
    }
}
