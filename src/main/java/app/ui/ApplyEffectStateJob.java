/*
 * Turns one effect applied-state integer into a single Boolean result for a waiting emitter.
 * invoke unboxes the state, builds a fresh job through create that carries the same emitter, and
 * runs its invokeSuspend at once, so no suspension happens. invokeSuspend logs the state and
 * resolves the emitter with true only for state 2, and with false for any other value, then
 * returns the same Boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@SuspendMetadata(c = "com.bytedance.android.live.effect.board.PCSBoardEffectService$applyEffect$1$1$1", f = "PCSBoardEffectService.kt", l = {}, m = "invokeSuspend")
public final class ApplyEffectStateJob extends SuspendLambda implements Function2 {
    // Applied state copied from the value passed to create; read once by invokeSuspend.
    public int state;
    public final ResolveEmitter<Boolean> emitter;

    public ApplyEffectStateJob(ResolveEmitter<Boolean> resolveEmitter, CoroutineContinuation<? super ApplyEffectStateJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.emitter = resolveEmitter;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        ApplyEffectStateJob job = new ApplyEffectStateJob(this.emitter, (CoroutineContinuation) continuation);
        // A non-Number value throws ClassCastException here; e.g. Integer 2 sets state to 2.
        job.state = ((Number) value).intValue();
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) job;
    }

    @Override
    public final Object invoke(Object appliedState, Object continuation) {
        int state = ((Number) appliedState).intValue();
        BaseContinuation actionFunc = (BaseContinuation) (Object) create(Integer.valueOf(state), (CoroutineContinuation) continuation);
        return actionFunc.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PCSBoardEffectService@8a7a.applyEffect$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        int effectState = this.state;
        BoardEffectLog.logMessage(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("effectAppliedStateFlow -> appliedState= ").append(effectState)));
        // Example: state 2 gives onSuccess(true); state 0 or 3 falls through to onSuccess(false).
        if (effectState == 2) {
            this.emitter.onSuccess(true);
            Boolean result = true;
            TraceLogger.end("PCSBoardEffectService@8a7a.applyEffect$1$1$1");
            return result;
        }
        this.emitter.onSuccess(false);
        Boolean result = false;
        TraceLogger.end("PCSBoardEffectService@8a7a.applyEffect$1$1$1");
        return result;
    }
}
