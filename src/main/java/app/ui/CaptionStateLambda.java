/*
 * Six-argument coroutine body that ignores all its arguments except the continuation and completes
 * at once with Unit. invoke builds a fresh instance bound to that continuation and runs
 * invokeSuspend directly. invokeSuspend checks the value it resumes with and wraps that work in
 * begin and end trace markers under one fixed label.
 */
package app.ui;

import kotlin.Unit;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.autocaption.refactor.CaptionDisplayStateController$1$1", f = "CaptionDisplayStateController.kt", l = {}, m = "invokeSuspend")
public final class CaptionStateLambda extends SuspendLambdaBase implements SixArgFunction {
    public CaptionStateLambda(CoroutineContinuation<? super CaptionStateLambda> continuation) {
        // 6 is the arity handed to the lambda base, matching the six-argument invoke.
        super(6, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        CoroutineContinuation continuation = (CoroutineContinuation) p6;
        return new CaptionStateLambda(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CaptionDisplayStateController@662c.<init>$1$1");
        CoroutineMarkers.getSuspended();
        ResultUtils.checkResult(value);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CaptionDisplayStateController@662c.<init>$1$1");
        return unit;
    }
}
