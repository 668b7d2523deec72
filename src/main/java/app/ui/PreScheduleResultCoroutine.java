/*
 * Hands the current content of a shared box to a callback from a coroutine body. invoke builds a
 * copy through create, bound to the given continuation, and runs it at once with no suspension.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import webcast.api.creator.PreScheduleStream;

@CoroutineMetadata(className = "com.bytedance.android.livesdk.broadcast.preview.speedtest.PreScheduleRequest$request$1$2", fileName = "PreScheduleRequest.kt", lines = {}, method = "invokeSuspend")
public final class PreScheduleResultCoroutine extends SuspendLambda implements Function2 {
    public final Function1<PreScheduleStream, Unit> callback;
    public final ValueBox<PreScheduleStream> box;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("PreScheduleRequest@d280.request$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);

        // element is read when the body runs, not when the coroutine is made. create passes the
        // same box reference, so whatever the box holds at this moment is what the callback sees.
        this.callback.invoke(this.box.element);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PreScheduleRequest@d280.request$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PreScheduleResultCoroutine) (Object) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    // The order is continuation, then callback, then box, which differs from the field order.
    public PreScheduleResultCoroutine(Continuation continuation, Function1 callback, ValueBox box) {
        super(2, continuation);
        this.callback = callback;
        this.box = box;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreScheduleResultCoroutine(continuation, this.callback, this.box);
    }
}
