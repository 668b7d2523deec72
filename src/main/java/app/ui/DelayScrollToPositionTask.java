/*
 * Suspend body that hands a RecyclerView's follow-up work to its layout changes. It registers a
 * LayoutChangeListener carrying the lifecycle owner, delay, callback, position provider, fixed
 * position and timeout. It then returns Unit at once without waiting. Any timing, position choice
 * or callback invocation happens inside that listener, whenever the view reports a layout change.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.common.ui.anim.AdjustableFooterUtilKt$delayScrollToPositionWhenHeightReady$1", f = "AdjustableFooterUtil.kt", l = {}, m = "invokeSuspend")
public final class DelayScrollToPositionTask extends SuspendLambda implements Function2 {
    public final RecyclerView view;
    public final LifecycleOwner owner;
    public final long delayMs;
    public final Function1<Integer, Unit> callback;
    public final Function0<Integer> positionProvider;
    public final int position;
    public final long timeoutMs;

    // The seven captured values are set once and never changed after construction.
    public DelayScrollToPositionTask(RecyclerView view, LifecycleOwner owner, long delayMs, Function1<? super Integer, Unit> callback, Function0<Integer> positionProvider, int position, long timeoutMs, Continuation<? super DelayScrollToPositionTask> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.owner = owner;
        this.delayMs = delayMs;
        this.callback = (Function1<Integer, Unit>) callback;
        this.positionProvider = positionProvider;
        this.position = position;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((CoroutineScope) (Object) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copying every captured field makes the fresh instance equivalent to this one, so invoke
        // runs the copy and leaves this object untouched.
        return (Continuation<Unit>) (Continuation) new DelayScrollToPositionTask(this.view, this.owner, this.delayMs, this.callback, this.positionProvider, this.position, this.timeoutMs, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("AdjustableFooterUtilKt@6ea4.delayScrollToPositionWhenHeightReady$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        final RecyclerView recyclerView = this.view;
        final LifecycleOwner lifecycleOwner = this.owner;
        final long delayMs = this.delayMs;
        final Function1<Integer, Unit> callback = this.callback;
        final Function0<Integer> positionProvider = this.positionProvider;
        final int position = this.position;
        final long timeoutMs = this.timeoutMs;
        // Each run attaches another listener instance to the view, and this body keeps no
        // reference to it.
        recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(lifecycleOwner, delayMs, callback, positionProvider, recyclerView, position, timeoutMs));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AdjustableFooterUtilKt@6ea4.delayScrollToPositionWhenHeightReady$1");
        return unit;
    }
}
