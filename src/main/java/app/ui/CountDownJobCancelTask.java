/*
 * Runs a captured action, then stops a count-down view's job, from inside a three-argument suspend
 * lambda. invoke ignores its receiver and value, builds a new instance directly with the same
 * action and view, and runs it with Unit. invokeSuspend rethrows a failed incoming result, invokes
 * the action, and then, if the view's job is present and active, calls LIZ(null) on it and clears
 * the field.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.commercialize.live.leadgen.pincard.CountDownTextView$startCountDown$2",
        f = "CountDownTextView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CountDownJobCancelTask extends SuspendLambda implements Function3 {
    public final Function0<Unit> action;
    public final CountDownTextView2 countDownView;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CountDownTextView@8a2b.startCountDown$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The action runs before the job check, so it runs even when there is no job to stop.
        action.invoke();
        CountDownTextView2 view = countDownView;
        JobSupport job = view.job;
        // An inactive job stays stored in view.job; the field is cleared only after an active job
        // was handed LIZ(null).
        if (job != null && job.isActive()) {
            // view.job is read again rather than reusing the local copy, and checked for null a
            // second time before use.
            job = view.job;
            if (job != null) {
                job.LIZ(null);
            }

            view.job = null;
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CountDownTextView@8a2b.startCountDown$2");
        return unit;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object continuation) {
        Continuation completion = (Continuation)continuation;
        // No create step is used; the receiver and value arguments are not stored anywhere.
        return (new CountDownJobCancelTask(this.action, this.countDownView, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CountDownJobCancelTask(Function0<Unit> action, CountDownTextView2 countDownView, Continuation<? super CountDownJobCancelTask> completion) {
        super(3, (Continuation)completion);
        this.action = action;
        this.countDownView = countDownView;
    }
}
