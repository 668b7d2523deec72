/*
 * Suspend lambda that maps a LiveEffect to a conflict-check Flow. The constructor captures the
 * service and a Context. create stores the incoming effect and makes a fresh instance for each
 * call. invokeSuspend combines context, effect and service into a BoardEffectConflictCheck and
 * passes it to FlowUtils2.createFlow. That Flow is the lambda's result, and nothing collects it
 * here.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

@DebugMetadata(c = "com.bytedance.android.live.effect.board.conflict.PCSBoardEffectManager$goToCheckConflict$2", f = "PCSBoardEffectManager.kt", l = {}, m = "invokeSuspend")
public final class GoToCheckConflictFlowLambda extends SuspendLambda implements Function2 {
  public Object effect;
  public final BoardEffectService this$0;
  // Despite its name, this is a captured field. It is copied into each instance that create makes,
  // so every effect is paired with the same Context.
  public final Context paramContext;

  public GoToCheckConflictFlowLambda(BoardEffectService paramBoardEffectService, Context context, Continuation<? super GoToCheckConflictFlowLambda> paramContinuation)
  {
    super(2, (Continuation) paramContinuation);
    this$0 = paramBoardEffectService;
    paramContext = context;
  }
  
  @Override
  public final Continuation<Unit> create(Object paramObject, Continuation<?> paramContinuation)
  {
    GoToCheckConflictFlowLambda local = new GoToCheckConflictFlowLambda(this$0, paramContext, (Continuation) paramContinuation);
    local.effect = paramObject;
    return (Continuation<Unit>) (Continuation) local;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    return ((GoToCheckConflictFlowLambda) (Object) create(paramObject1, (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    TraceSection.begin("PCSBoardEffectManager@20d3.goToCheckConflict$2");
    IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(paramObject);
    LiveEffect localEffect = (LiveEffect)effect;
    BoardEffectService localBoardEffectService = this$0;
    Context localContext = paramContext;
    Flow localFlow = FlowUtils2.createFlow(new BoardEffectConflictCheck(localContext, localEffect, localBoardEffectService, null));
    TraceSection.end("PCSBoardEffectManager@20d3.goToCheckConflict$2");
    return localFlow;
  }
}
