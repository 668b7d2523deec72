/*
 * Step in the board conflict-check chain that receives the current LiveEffect as the lambda's
 * value. It records an "apply_node" trace stage labelled with the effect model's name. It then
 * returns a Flow5 wrapping a SetUpCurrentEffectResourceJob for the board service and that effect.
 * The job is only wrapped here; nothing in this body collects the flow.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.bytedance.android.live.effect.board.conflict.PCSBoardEffectManager$goToCheckConflict$3", f = "PCSBoardEffectManager.kt", l = {}, m = "invokeSuspend")
public final class ConflictCheckAction extends SuspendLambda implements Function2 {
    public Object effectItem;
    public final BoardEffectService boardService;

    public ConflictCheckAction(BoardEffectService boardEffectService, Continuation<? super ConflictCheckAction> continuation) {
        super(2, (Continuation) continuation);
        boardService = boardEffectService;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((CoroutineScope) (Object) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the board service and stores the incoming value in effectItem, so each invocation
        // works on its own instance.
        ConflictCheckAction conflictCheckAction = new ConflictCheckAction(boardService, (Continuation) continuation);
        conflictCheckAction.effectItem = value;
        return (Continuation<Unit>) (Continuation) conflictCheckAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PCSBoardEffectManager@20d3.goToCheckConflict$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        LiveEffect liveEffect = (LiveEffect) effectItem;
        ApplyNodeKey applyNodeKey = ApplyNodeKey.INSTANCE;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("live board effect=");
        Effect effect;
        String name;
        // A null effect and a null effect model both give a null name, so the trace label is still
        // written either way.
        if (liveEffect != null && (effect = liveEffect.effectModel) != null) {
            name = effect.getName();
        } else {
            name = null;
        }
        EffectTraceManager.markResourceStage(applyNodeKey, StringBuilderUtils.build(builder.append(name)));
        // The effect passed here may be null when effectItem was null.
        SetUpCurrentEffectResourceJob job = new SetUpCurrentEffectResourceJob(boardService, liveEffect, null);
        Flow5 flow = new Flow5<>(job);
        TraceSection.end("PCSBoardEffectManager@20d3.goToCheckConflict$3");
        return flow;
    }
}
