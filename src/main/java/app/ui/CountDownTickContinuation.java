/*
 * A coroutine lambda taking a Long: create copies the argument into remainingTime on a fresh
 * instance, and invoke builds one and runs invokeSuspend, which hands the value to
 * CountDownView.updateCountDown inside trace markers. It never suspends, so each call finishes in
 * one step and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@EmptyMarkerAnnotation7(
    c = "com.ss.android.ugc.aweme.commercialize.live.leadgen.pincard.CountDownTextView$startCountDown$3",
    f = "CountDownTextView.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CountDownTickContinuation extends SuspendLambda implements Function2 {
    public final CountDownView view;
    // Set only by create from the lambda argument; an instance made by the constructor alone keeps
    // 0.
    public long remainingTime;

    public CountDownTickContinuation(CountDownView view, Continuation<? super CountDownTickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CountDownTickContinuation tick = new CountDownTickContinuation(this.view, (Continuation) completion);
        tick.remainingTime = ((Number) value).longValue();
        return (Continuation<Unit>) (Continuation) tick;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        long longValue = ((Number) value).longValue();
        Continuation continuation = (Continuation) completion;
        return ((CountDownTickContinuation) create(Long.valueOf(longValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("CountDownTextView@8a2b.startCountDown$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the previous result carries a failure, before the view is touched.
        ResultUtils.throwOnFailure(previousResult);
        this.view.updateCountDown(this.remainingTime);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CountDownTextView@8a2b.startCountDown$3");
        return unit;
    }
}
