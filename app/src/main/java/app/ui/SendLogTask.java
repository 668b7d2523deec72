/*
 * Coroutine body that reports one event, a stored name with a stored parameter map, through
 * EventTracker.track and returns Unit. invoke builds a new copy via create on the given
 * continuation and runs invokeSuspend once. The name and the map are passed to each copy by
 * reference.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.track.ECLoggerUtils$sendLogAsync$1", f = "ECLoggerUtils.kt", l = {}, m = "invokeSuspend")
public final class SendLogTask extends SuspendLambda implements Function2 {
    public final String eventName;
    public final Map<String, Object> params;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ECLoggerUtils@b6e.sendLogAsync$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Both values are forwarded exactly as stored; the map handed over is the one given to the
        // constructor.
        EventTracker.track(this.eventName, this.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ECLoggerUtils@b6e.sendLogAsync$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SendLogTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SendLogTask(String eventName, Map<String, ? extends Object> params, Continuation<? super SendLogTask> continuation) {
        super(2, (Continuation) continuation);
        this.eventName = eventName;
        // Unchecked cast from the wildcard type; it narrows the declared type of the same map.
        this.params = (Map<String, Object>) params;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument of create is ignored.
        return (Continuation<Unit>) (Continuation) new SendLogTask(this.eventName, this.params, (Continuation) continuation);
    }
}
