/*
 * Coroutine body that registers one entry with an AnimSeqShowMgr. It bumps the manager's register
 * counter and logs the tag. It then calls register2 with the threshold and condition while holding
 * the manager's lock. invoke creates a fresh copy through create and runs it straight away with
 * Unit. Failures from locking or registering are logged and swallowed, so the body always finishes
 * with Unit.
 */
package app.ui;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/**
 * 注册排队
 */
@CoroutineDebugMetadata(c = "com.bytedance.effectcreatormobile.infrastructure.seqmgr.impl.AnimSeqShowMgrImpl$register$1", f = "AnimSeqShowMgrImpl.kt", l = {}, m = "invokeSuspend")
public final class AnimSeqRegisterCoroutine extends SuspendLambdaBase implements Function2 {
    public final AnimSeqShowMgr manager;
    public final EnabledChecker condition;
    public final String tag;
    public final float threshold;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AnimSeqShowMgrImpl@5.register$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        AnimSeqShowMgr animseqshowmgrimpl = manager;

        // The counter is bumped by reading, adding one and writing back: with the counter at 4, i
        // is 5, the second read is still 4, so 5 is stored.
        int i = animseqshowmgrimpl.registerCounter.get() + 1;
        if (i != animseqshowmgrimpl.registerCounter.get()) {
            animseqshowmgrimpl.registerCounter.getAndSet(i);
        }

        AmeLogger.info("AnimSeqShowMgrImpl", tag);
        final AnimSeqShowMgr animseqshowmgrimpl2 = manager;
        ReentrantLock locks = animseqshowmgrimpl2.lock;
        float f = threshold;
        EnabledChecker condition = this.condition;
        // The lock is taken inside the outer try, so a throw from lock, register2 or unlock is
        // logged rather than propagated out of the coroutine.
        try {
            locks.lock();
            try {
                animseqshowmgrimpl2.register2(f, condition);
            } finally {
                // Unlock sits in finally so the lock is released even when register2 throws; that
                // throwable then reaches the catches below.
                locks.unlock();
            }
        } catch (IllegalMonitorStateException illegalmonitorstateexception) {
            AmeLogger.error("AnimSeqShowMgrImpl", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("throw ").append(illegalmonitorstateexception).append('!')));
        } catch (Throwable th) {
            AmeLogger.error("AnimSeqShowMgrImpl", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("unknown throwable = ").append(th)));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AnimSeqShowMgrImpl@5.register$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object condition) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) condition)).invokeSuspend(Unit.INSTANCE);
    }

    public AnimSeqRegisterCoroutine(AnimSeqShowMgr animseqshowmgrimpl, String str, float f, EnabledChecker sequencercondition, CoroutineContinuation<? super AnimSeqRegisterCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.manager = animseqshowmgrimpl;
        this.tag = str;
        this.threshold = f;
        this.condition = sequencercondition;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object coroutinescope, CoroutineContinuation<?> continuation) {
        // The scope argument is dropped here, since this body never reads a scope.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AnimSeqRegisterCoroutine(this.manager, this.tag, this.threshold, this.condition, (CoroutineContinuation) continuation);
    }
}
