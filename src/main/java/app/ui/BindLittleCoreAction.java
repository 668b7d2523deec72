/*
 * Calls CpusetManager.bindLittleCore inside a trace section as a two-argument suspend lambda and
 * returns Unit. It pairs with BindBigCoreAction and is undone by ResetCoreAction. invoke builds a
 * new instance on the given continuation and runs the body immediately with Unit.
 */
package app.ui;

import com.bytedance.common.jato.boost.CpusetManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.core.actor.MediatorActor$bindLittleCore$1", f = "MediatorActor.kt", l = {}, m = "invokeSuspend")
public final class BindLittleCoreAction extends SuspendBlock implements Function2 {
    public BindLittleCoreAction(CoroutineContinuation<? super BindLittleCoreAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new BindLittleCoreAction((CoroutineContinuation) continuation);
    }

    // obj is not used; the second argument must be the continuation, since it is cast directly.
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContinuation continuation = (CoroutineContinuation) obj2;
        return new BindLittleCoreAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MediatorActor@95d0.bindLittleCore$1");
        CoroutineIntrinsics.suspendedMarker();
        // A failed resume value is rethrown before any core binding happens.
        ResultUtils.throwOnFailure(obj);
        CpusetManager.bindLittleCore();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MediatorActor@95d0.bindLittleCore$1");
        return unit;
    }
}
