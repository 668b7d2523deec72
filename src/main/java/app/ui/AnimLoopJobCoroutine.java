/*
 * Coroutine body that launches a second coroutine when run in a scope. That coroutine is an
 * AnimLoopDelayCoroutine given the same manager, and it runs on the background dispatcher. The
 * resulting job is returned as this body's own result. invoke builds a fresh copy through create,
 * which records the scope, and runs it at once, so the scope is set before invokeSuspend reads it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/**
 * 启动动画循环任务
 */
@CoroutineDebugMetadata(c = "com.bytedance.effectcreatormobile.infrastructure.seqmgr.impl.AnimSeqShowMgrImpl$tryLaunchDoAnimLoopJob$2", f = "AnimSeqShowMgrImpl.kt", l = {}, m = "invokeSuspend")
public final class AnimLoopJobCoroutine extends SuspendLambdaBase implements Function2 {
    // Set only by create; invokeSuspend casts it to CoroutineContextHolder and launches into it.
    public Object scope;
    public final AnimSeqShowMgr manager;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AnimSeqShowMgrImpl@5.tryLaunchDoAnimLoopJob$2");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The launched job is returned, not awaited, so control comes back while the loop runs in
        // the background.
        CoroutineJob job = CoroutineLauncher6.launch((CoroutineContextHolder) scope, CoroutineDispatchers.background, null, new AnimLoopDelayCoroutine(manager, null), 2);
        TraceLogger.end("AnimSeqShowMgrImpl@5.tryLaunchDoAnimLoopJob$2");
        return job;
    }

    @Override
    public final Object invoke(Object coroutinescope, Object value) {
        return ((BaseContinuation) (Object) create(coroutinescope, (CoroutineContinuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    public AnimLoopJobCoroutine(AnimSeqShowMgr animseqshowmgrimpl, CoroutineContinuation<? super AnimLoopJobCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.manager = animseqshowmgrimpl;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object coroutinescope, CoroutineContinuation<?> continuation) {
        AnimLoopJobCoroutine coroutine = new AnimLoopJobCoroutine(this.manager, (CoroutineContinuation) continuation);
        coroutine.scope = coroutinescope;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) coroutine;
    }
}
