/*
 * Runs a captured action and then cancels a count-down text view, from inside a three-argument
 * suspend lambda. invoke ignores its receiver and value, constructs a fresh instance with the same
 * action and view, and runs it with Unit. invokeSuspend rethrows a failed incoming result, then
 * calls the action and cancelCountDown in that order, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@DebugMetadata(
        c = "com.bytedance.android.livesdk.ui.CountDownTextView$startCountDown$2",
        f = "CountDownTextView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CountDownStartTask extends SuspendLambda implements Function3 {
    public final Function0<Unit> action;
    public final CountDownTextView3 countDownTextView;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CountDownTextView@eb04.startCountDown$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // If the action throws, cancelCountDown is not called and the trace section is not ended.
        action.invoke();
        countDownTextView.cancelCountDown();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CountDownTextView@eb04.startCountDown$2");
        return unit;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object continuation) {
        Continuation completion = (Continuation)continuation;
        // The first two arguments are dropped, so every run uses only the captured action and
        // view.
        return (new CountDownStartTask(this.action, this.countDownTextView, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CountDownStartTask(Function0<Unit> action, CountDownTextView3 countDownTextView, Continuation<? super CountDownStartTask> completion) {
        super(3, (Continuation)completion);
        this.action = action;
        this.countDownTextView = countDownTextView;
    }
}
