/*
 * Runs as a coroutine body that tells the component's recording view its countdown has ended.
 * RecordingStateObserver launches it in the component's lifecycle scope once the recording flag
 * turns false. As with the other continuations here, invoke makes a fresh copy through create and
 * runs it with Unit, ignoring the passed value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.InvokableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.countdown.SlowMotionRecordingTimeComponent$onCreate$1$1", f = "SlowMotionRecordingTimeComponent.kt", l = {}, m = "invokeSuspend")
public final class CountdownCreateContinuation extends SuspendLambdaBase implements Function2 {
    public final SlowMotionRecordingTimeComponent component;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SlowMotionRecordingTimeComponent@f293.onCreate$1$1");
        CoroutineIntrinsics.coroutineSuspended();
        // A failed resume result is rethrown before the view is touched.
        ResultChecks.throwOnFailure(result);
        // The view is fetched from the component when the body runs, not at construction.
        component.getRecordingView().onCountdownEnd();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SlowMotionRecordingTimeComponent@f293.onCreate$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InvokableContinuation) (Object) create(value, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CountdownCreateContinuation(SlowMotionRecordingTimeComponent component, SuspendContinuation<? super CountdownCreateContinuation> continuation) {
        // The 2 matches the two arguments of Function2.invoke.
        super(2, (SuspendContinuation) continuation);
        this.component = component;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new CountdownCreateContinuation(component, (SuspendContinuation) continuation);
    }
}
