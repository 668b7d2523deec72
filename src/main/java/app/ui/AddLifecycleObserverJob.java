/*
 * Coroutine body that registers a lifecycle observer on a given owner. invoke clones the job
 * through create with the same owner and observer, then runs the clone's invokeSuspend, so each
 * run uses a fresh instance. The body has no suspension point, so it finishes in a single pass.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import coroutines.SuspendInvoker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.common.utils.LifecycleExtensionsKt$addLifecycleObserver$1", f = "LifecycleExtensions.kt", l = {}, m = "invokeSuspend")
public final class AddLifecycleObserverJob extends SuspendLambda implements Function2 {
    public final LifecycleOwner owner;
    public final LifecycleObserver observer;

    // Returns Unit after registering, or null when the owner or its lifecycle is null, so callers
    // can tell whether registration happened. If the lifecycle is an androidx LifecycleRegistry,
    // it checks that it is called on the main thread, so the dispatcher that launches this job
    // matters.
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LifecycleExtensionsKt@38c0.addLifecycleObserver$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any observer is touched.
        ResultUtils.throwOnFailure(result);
        LifecycleOwner owner = this.owner;
        Lifecycle lifecycle;
        Unit unit;
        if (owner != null && (lifecycle = owner.getLifecycle()) != null) {
            lifecycle.addObserver(observer);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("LifecycleExtensionsKt@38c0.addLifecycleObserver$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendInvoker) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public AddLifecycleObserverJob(LifecycleOwner owner, LifecycleObserver observer, Continuation<? super AddLifecycleObserverJob> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddLifecycleObserverJob(owner, observer, (Continuation) completion);
    }
}
