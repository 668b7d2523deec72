/*
 * Coroutine body that forwards a captured animation request to the queue manager's internal
 * enqueue. The constructor captures every argument, and create copies them into a fresh instance
 * bound to a new completion. invoke runs create and then invokeSuspend. The body passes the resume
 * result through ResultUtils.throwOnFailure, makes one enqueueInternal call without suspending,
 * and returns Unit, bracketed by trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem$enqueue$1", f = "AnimationQueueManagerAssem.kt", l = {}, m = "invokeSuspend")
public final class AnimationEnqueueContinuation extends SuspendBlock implements Function2 {
    public final AnimationQueueManagerAssem assem;
    public final Function1<Function1<? super Boolean, Unit>, Unit> block;
    public final Function0<Unit> callback;
    public final AnimationTask request;
    public final Function1<Boolean, Unit> listener;
    public final boolean interruptible;
    public final boolean sticky;
    public final long delay;
    public final AnimationCallback10 animationCallback;

    public AnimationEnqueueContinuation(AnimationQueueManagerAssem assem, Function1<? super Function1<? super Boolean, Unit>, Unit> block, Function0<Unit> callback, AnimationTask request, Function1<? super Boolean, Unit> listener, boolean interruptible, boolean sticky, long delay, AnimationCallback10 animationCallback, TaskContinuation<? super AnimationEnqueueContinuation> $completion) {
        // The completion goes to the base class. The captured arguments are stored unchanged, and
        // the casts only adjust their generic types.
        super(2, (TaskContinuation)$completion);
        this.assem = assem;
        this.block = (Function1)block;
        this.callback = callback;
        this.request = request;
        this.listener = (Function1<Boolean, Unit>)listener;
        this.interruptible = interruptible;
        this.sticky = sticky;
        this.delay = delay;
        this.animationCallback = animationCallback;
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> completion) {
        // Builds a new instance from the same captured arguments and the given completion,
        // ignoring the incoming value, so each run starts from identical inputs.
        return (TaskContinuation<Unit>)(TaskContinuation)(new AnimationEnqueueContinuation(this.assem, this.block, this.callback, this.request, this.listener, this.interruptible, this.sticky, this.delay, this.animationCallback, (TaskContinuation)completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call creates a new instance and runs it at once with Unit as the resume value.
        // invoke never runs this instance itself.
        return ((ContinuationBase)(Object)this.create(p1, (TaskContinuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The matching end marker runs only when the body returns normally.
        TraceLogger.begin("AnimationQueueManagerAssem@5e87.enqueue$1");
        // The suspended marker's value is not used, because the body finishes without suspending.
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        // All captured arguments are passed through in constructor order. The queue manager does
        // the actual queuing with the given interruptible, sticky and delay values.
        this.assem.enqueueInternal(this.block, this.callback, this.request, this.listener, this.interruptible, this.sticky, this.delay, this.animationCallback);

        Unit u = Unit.INSTANCE;
        TraceLogger.end("AnimationQueueManagerAssem@5e87.enqueue$1");
        return u;
    }
}
