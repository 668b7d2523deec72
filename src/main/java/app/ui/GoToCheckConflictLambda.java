/*
 * Suspend lambda that wraps an int into a conflict-check unit. create stores the int in label, and
 * invoke builds a fresh instance for each call. invokeSuspend returns a ConversationData around a
 * new GoToCheckConflict given that int and the service.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.board.conflict.PCSBoardEffectManager$goToCheckConflict$1", f = "PCSBoardEffectManager.kt", l = {}, m = "invokeSuspend")
public final class GoToCheckConflictLambda extends SuspendLambda implements Function2 {
  // Holds the argument from create, not a resume step; invokeSuspend never branches on it and only
  // passes it on.
  public int label;
  public final BoardEffectService this$0;

  public GoToCheckConflictLambda(BoardEffectService paramBoardEffectService, Continuation<? super GoToCheckConflictLambda> paramContinuation)
  {
    super(2, (Continuation) paramContinuation);
    this$0 = paramBoardEffectService;
  }
  
  @Override
  public final Continuation<Unit> create(Object paramObject, Continuation<?> paramContinuation)
  {
    GoToCheckConflictLambda local = new GoToCheckConflictLambda(this$0, (Continuation) paramContinuation);
    local.label = ((Number)paramObject).intValue();
    return (Continuation<Unit>) (Continuation) local;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    // intValue narrows any Number first, so 3.9 arrives as 3.
    return ((GoToCheckConflictLambda) (Object) create(Integer.valueOf(((Number)paramObject1).intValue()), (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    TraceSection.begin("PCSBoardEffectManager@20d3.goToCheckConflict$1");
    IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(paramObject);
    GoToCheckConflict check = new GoToCheckConflict(label, this$0, null);
    ConversationData data = new ConversationData<>(check);
    TraceSection.end("PCSBoardEffectManager@20d3.goToCheckConflict$1");
    return data;
  }
}
