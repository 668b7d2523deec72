/*
 * Coroutine body that detaches the payment process class's shared static observer from a lifecycle
 * owner. invoke creates a copy that holds the same owner and runs it immediately. The body has no
 * suspension point.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.VenmoProcess;

import coroutines.SuspendInvoker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.VenmoProcess$clear$1$1", f = "VenmoProcess.kt", l = {}, m = "invokeSuspend")
public final class ClearVenmoObserverJob extends SuspendLambda implements Function2 {
    public final LifecycleOwner owner;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("VenmoProcess@f201.clear$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The add and remove helpers check the owner for null, but this code does not, so a null
        // owner throws NullPointerException here.
        owner.getLifecycle().removeObserver(VenmoProcess.observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VenmoProcess@f201.clear$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendInvoker) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearVenmoObserverJob(LifecycleOwner owner, Continuation<? super ClearVenmoObserverJob> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClearVenmoObserverJob(owner, (Continuation) completion);
    }
}
