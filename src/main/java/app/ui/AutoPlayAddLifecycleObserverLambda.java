/*
 * Suspend block for an auto-play controller that hooks a captured observer into a captured owner's
 * lifecycle, reporting with Unit or null whether it did. create copies both references into a new
 * instance and invoke runs that copy immediately.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.poi.autoplay.AutoPlayController$addLifecycleObserver$1", f = "AutoPlayController.kt", l = {}, m = "invokeSuspend")
public final class AutoPlayAddLifecycleObserverLambda extends SuspendLambda implements Function2 {
    public final LifecycleOwner owner;
    public final LifecycleObserver observer;

    public AutoPlayAddLifecycleObserverLambda(LifecycleOwner owner, LifecycleObserver observer, Continuation<? super AutoPlayAddLifecycleObserverLambda> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> completion) {
        // Neither argument is stored; each copy observes through the same owner and observer
        // references.
        return (Continuation<Unit>) (Continuation) new AutoPlayAddLifecycleObserverLambda(owner, observer, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        return ((a) (Object) create(arg, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AutoPlayController@95c3.addLifecycleObserver$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Any failure in result surfaces here before the owner is touched.
        ResultUtils.throwOnFailure(result);
        LifecycleOwner owner = this.owner;
        // null is the default result; it becomes Unit only after addObserver returns, so a missing
        // owner or a null lifecycle yields null.
        Unit unit = null;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this.observer);
                unit = Unit.INSTANCE;
            }
        }
        // Closed on every path that returns normally.
        TraceLogger.end("AutoPlayController@95c3.addLifecycleObserver$1");
        return unit;
    }
}
