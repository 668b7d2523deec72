/*
 * Starts reversing a list of media clips through a TimelineFactory when the coroutine body runs,
 * unless the list is empty. The clips, factory, context and three callbacks are captured at
 * construction and copied by create. invoke runs a fresh copy with Unit. The body hands all three
 * callbacks to TimelineFactory.reverse and then returns Unit, so outcomes reach the caller only
 * through what reverse does with them.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.ies.cutsame.prepare.ReverseVideoHelper$startReverse$1", f = "ReverseVideoHelper.kt", l = {}, m = "invokeSuspend")
public final class ReverseVideoStartCoroutine extends SuspendLambda implements Function2 {
    public final List<MediaItem> clips;
    public final TimelineFactory factory;
    public final Context context;
    public final Function1<Boolean, Unit> onResult;
    public final Function1<Float, Unit> onProgress;
    public final Function0<Unit> onComplete;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ReverseVideoHelper@afe3.startReverse$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        List<MediaItem> list = this.clips;
        // An empty list skips the call entirely, so none of the three callbacks is invoked from
        // here. A null list would throw at this check.
        if (!list.isEmpty()) {
            TimelineFactory timelineFactory = this.factory;
            Context context = this.context;
            List<MediaItem> clips = this.clips;
            Function1<Boolean, Unit> resultCallback = this.onResult;
            Function1<Float, Unit> progressCallback = this.onProgress;
            // Argument order differs from field order: 0 comes first, then context and clips, then
            // the completion callback ahead of the result and progress callbacks.
            timelineFactory.reverse(0, context, clips, this.onComplete, resultCallback, progressCallback);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ReverseVideoHelper@afe3.startReverse$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReverseVideoStartCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ReverseVideoStartCoroutine(List<MediaItem> list, TimelineFactory timelineFactory, Context context, Function1<? super Boolean, Unit> resultCallback, Function1<? super Float, Unit> progressCallback, Function0<Unit> completeCallback, Continuation<? super ReverseVideoStartCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.clips = list;
        this.factory = timelineFactory;
        this.context = context;
        // Narrowing the wildcard holds because a callback that accepts a supertype of Boolean or
        // Float also accepts Boolean or Float.
        this.onResult = (Function1<Boolean, Unit>) resultCallback;
        this.onProgress = (Function1<Float, Unit>) progressCallback;
        this.onComplete = completeCallback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReverseVideoStartCoroutine(clips, factory, context, onResult, onProgress, onComplete, (Continuation) continuation);
    }
}
