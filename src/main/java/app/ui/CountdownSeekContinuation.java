/*
 * Runs as a coroutine body that pushes one precomputed progress value to the recording view's
 * countdown display. CountdownObserver2 computes the value and launches this body in the
 * component's lifecycle scope. Because invoke always runs a copy made by create, create must pass
 * both component and progress through; dropping progress there would show a stale or default
 * value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.InvokableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.countdown.SlowMotionRecordingTimeComponent$createObserver$1$1", f = "SlowMotionRecordingTimeComponent.kt", l = {}, m = "invokeSuspend")
public final class CountdownSeekContinuation extends SuspendLambdaBase implements Function2 {
    public final SlowMotionRecordingTimeComponent component;
    // Fixed at construction; expected in the 0 to 120 range CountdownObserver2 produces.
    public final int progress;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SlowMotionRecordingTimeComponent@f293.createObserver$1$1");
        CoroutineIntrinsics.coroutineSuspended();
        // A failed resume result is rethrown before the display is updated.
        ResultChecks.throwOnFailure(result);
        component.getRecordingView().showCountdown(progress);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SlowMotionRecordingTimeComponent@f293.createObserver$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InvokableContinuation) (Object) create(value, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CountdownSeekContinuation(SlowMotionRecordingTimeComponent component, int progress, SuspendContinuation<? super CountdownSeekContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.component = component;
        this.progress = progress;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new CountdownSeekContinuation(component, progress, (SuspendContinuation) continuation);
    }
}
