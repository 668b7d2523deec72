/*
 * Coroutine body that reports a fixed event name together with a stored parameter map through
 * EventTracker.track, then returns Unit. invoke obtains a new copy from create, tied to the given
 * continuation, and runs invokeSuspend once with Unit. Only the map differs between instances.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.proto.EcomComposePJListener$sendPJDecodeEvent$1", f = "EcomComposePJListener.kt", l = {}, m = "invokeSuspend")
public final class SendPjDecodeEventTask extends SuspendLambda implements Function2 {
    public final Map<String, Object> params;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EcomComposePJListener@5593.sendPJDecodeEvent$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The event name is a literal, so every run reports under the same name.
        EventTracker.track("rd_tiktokec_pb_request", this.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EcomComposePJListener@5593.sendPJDecodeEvent$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendPjDecodeEventTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SendPjDecodeEventTask(Map<String, Object> params, Continuation<? super SendPjDecodeEventTask> continuation) {
        super(2, (Continuation) continuation);
        // Held by reference; changes made to the map before a run show up in what is reported.
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendPjDecodeEventTask(this.params, (Continuation) continuation);
    }
}
