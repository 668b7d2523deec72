/*
 * Suspend block that registers a captured observer on a captured owner's lifecycle; invoke builds
 * a fresh copy through create and runs it straight away, and the return value tells whether
 * registration happened.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.utils.LifecycleExtensionsKt$addObserverOnMainThread$1", f = "LifecycleExtensions.kt", l = {}, m = "invokeSuspend")
public final class AddObserverOnMainThreadLambda extends SuspendLambda implements Function2 {
    public final LifecycleOwner owner;
    // Passed to addObserver unchanged; the same instance is reused by every copy create makes.
    public final LifecycleObserver observer;

    public AddObserverOnMainThreadLambda(LifecycleOwner owner, LifecycleObserver observer, Continuation<? super AddObserverOnMainThreadLambda> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddObserverOnMainThreadLambda(owner, observer, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        return ((a) (Object) create(arg, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LifecycleExtensionsKt@3acd.addObserverOnMainThread$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        LifecycleOwner owner = this.owner;
        // Stays null unless both owner and lifecycle are present, so callers get null for a
        // skipped registration and Unit for a done one; for example a null owner returns null with
        // no observer added.
        Unit unit = null;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this.observer);
                unit = Unit.INSTANCE;
            }
        }
        // Reached on both paths, so the trace is closed whether or not the observer was added.
        TraceLogger.end("LifecycleExtensionsKt@3acd.addObserverOnMainThread$1");
        return unit;
    }
}
