/*
 * A coroutine body that closes a poll countdown. Each run sets the view model's shared PollSource
 * to a countdown text of "00:00" and zero time remaining, then pushes SetCountDownFinishedState.
 * create builds a new instance bound to the same view model, and invoke builds one and runs it at
 * once with Unit as the resume value.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.vm.EmotePollDetailVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.vm.EmotePollDetailVM$setUpCountDown$1$2", f = "EmotePollDetailVM.kt", l = {}, m = "invokeSuspend")
public final class CountDownFinishedCoroutine extends SuspendLambdaBase implements Function2 {
    public final EmotePollDetailVM viewModel;

    public CountDownFinishedCoroutine(EmotePollDetailVM emotePollDetailVM, CoroutineContinuation<? super CountDownFinishedCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = emotePollDetailVM;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CountDownFinishedCoroutine(this.viewModel, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EmotePollDetailVM@7fdb.setUpCountDown$1$2");
        CoroutineIntrinsics.getSuspended();
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // changed.
        ResultChecks.throwOnFailure(obj);
        // Each write calls getPollSource again and is skipped when it returns null; setState runs
        // either way.
        PollSource pollSource = this.viewModel.getPollSource();
        if (pollSource != null) {
            pollSource.countDownText = "00:00";
        }
        PollSource pollSource2 = this.viewModel.getPollSource();
        if (pollSource2 != null) {
            pollSource2.timeRemain = 0L;
        }
        this.viewModel.setState(new SetCountDownFinishedState());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EmotePollDetailVM@7fdb.setUpCountDown$1$2");
        return unit;
    }
}
