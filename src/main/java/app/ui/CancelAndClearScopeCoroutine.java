/*
 * Coroutine body that tears down an AnimSeqShowMgr's running state. It drops the manager's worker,
 * delay and animation job references and empties its registered animator list. It then cancels the
 * scope it was started in. invoke runs a fresh copy built by create, which records that scope,
 * with Unit as input.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/**
 * 取消并清理协程作用域
 */
@CoroutineDebugMetadata(c = "com.bytedance.effectcreatormobile.infrastructure.seqmgr.impl.AnimSeqShowMgrImpl$cancelAndClearScope$1", f = "AnimSeqShowMgrImpl.kt", l = {}, m = "invokeSuspend")
public final class CancelAndClearScopeCoroutine extends SuspendLambdaBase implements Function2 {
    public Object scope;
    public final AnimSeqShowMgr manager;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AnimSeqShowMgrImpl@5.cancelAndClearScope$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        final CoroutineContextHolder coroutinescope = (CoroutineContextHolder) scope;
        AnimSeqShowMgr animseqshowmgrimpl = manager;
        // The three job fields are only set to null here; nothing in this body calls cancel on
        // those jobs themselves.
        animseqshowmgrimpl.workerJob = null;
        animseqshowmgrimpl.delayJob = null;
        animseqshowmgrimpl.animJob = null;
        manager.registeredAnimators.clear();
        // Scope cancellation comes last, after the manager fields are reset, and is given no
        // cause.
        CoroutineScopeFactory2.cancel(coroutinescope, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AnimSeqShowMgrImpl@5.cancelAndClearScope$1");
        return unit;
    }

    @Override
    public final Object invoke(Object coroutinescope, Object value) {
        return ((BaseContinuation) (Object) create(coroutinescope, (CoroutineContinuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    public CancelAndClearScopeCoroutine(AnimSeqShowMgr animseqshowmgrimpl, CoroutineContinuation<? super CancelAndClearScopeCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.manager = animseqshowmgrimpl;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object coroutinescope, CoroutineContinuation<?> continuation) {
        // Each create returns a new instance carrying the same manager, so repeated invocations
        // never share the scope field.
        CancelAndClearScopeCoroutine coroutine = new CancelAndClearScopeCoroutine(this.manager, (CoroutineContinuation) continuation);
        coroutine.scope = coroutinescope;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) coroutine;
    }
}
