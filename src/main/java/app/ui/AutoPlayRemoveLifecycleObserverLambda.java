/*
 * Counterpart of the add block: a suspend block that detaches a captured observer from a captured
 * owner's lifecycle, returning Unit when removeObserver ran and null when owner or lifecycle was
 * missing. Copies come from create, and invoke runs one per call.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.poi.autoplay.AutoPlayController$removeLifecycleObserver$1", f = "AutoPlayController.kt", l = {}, m = "invokeSuspend")
public final class AutoPlayRemoveLifecycleObserverLambda extends SuspendLambda implements Function2 {
    public final LifecycleOwner owner;
    // Has to be the same observer that was added for the removal to affect anything.
    public final LifecycleObserver observer;

    public AutoPlayRemoveLifecycleObserverLambda(LifecycleOwner owner, LifecycleObserver observer, Continuation<? super AutoPlayRemoveLifecycleObserverLambda> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AutoPlayRemoveLifecycleObserverLambda(owner, observer, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        return ((a) (Object) create(arg, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AutoPlayController@95c3.removeLifecycleObserver$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        LifecycleOwner owner = this.owner;
        Unit unit = null;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                // unit is set after the call returns, so Unit means removeObserver ran, not that
                // the observer had been registered.
                lifecycle.removeObserver(this.observer);
                unit = Unit.INSTANCE;
            }
        }
        TraceLogger.end("AutoPlayController@95c3.removeLifecycleObserver$1");
        return unit;
    }
}
