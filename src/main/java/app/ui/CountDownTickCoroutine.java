/*
 * Coroutine body run once per countdown tick with the remaining milliseconds. It either puts a
 * formatted string resource with the seconds value on the text view, or hands the millis to
 * showRemaining for the colon display. invoke unboxes the tick, builds a fresh instance through
 * create and runs it at once; nothing in the body suspends, so it completes in one pass and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.ui.CountDownTextView$startCountDown$3", f = "CountDownTextView.kt", l = {}, m = "invokeSuspend")
public final class CountDownTickCoroutine extends SuspendLambdaBase implements Function2 {

    // Filled in by create from the tick value before invokeSuspend runs; the constructor leaves it
    // at zero.
    public long millis;
    public final boolean showFormatted;
    public final CountDownTextView textView;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CountDownTextView@eb04.startCountDown$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, before any text is changed.
        ResultUtils.throwOnFailure(result);
        long millis = this.millis;
        // showFormatted chooses the display for every tick handled by this instance and its
        // copies.
        if (this.showFormatted) {
            this.textView.setText(DisplayUtils.getStringFormatted(com.ss.android.ugc.tiktok.lite.R.string.vz1, Long.valueOf(DurationCompanion.getSeconds(DurationUtilsKt.durationOfLong(millis, DurationTimeUnit.MILLISECONDS)))));
        } else {
            this.textView.showRemaining(millis);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CountDownTextView@eb04.startCountDown$3");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        long longValue = ((Number) value).longValue();
        SuspendContinuation continuation = (SuspendContinuation) completion;
        return ((SuspendBlock) (Object) create(Long.valueOf(longValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CountDownTickCoroutine(boolean showFormatted, CountDownTextView countDownTextView, SuspendContinuation<? super CountDownTickCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.showFormatted = showFormatted;
        this.textView = countDownTextView;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        // Each tick gets its own instance, so the millis value of one call is never shared with
        // another.
        CountDownTickCoroutine tickCoroutine = new CountDownTickCoroutine(this.showFormatted, this.textView, (SuspendContinuation) continuation);
        tickCoroutine.millis = ((Number) value).longValue();
        return (SuspendContinuation<Unit>) (SuspendContinuation) tickCoroutine;
    }
}
