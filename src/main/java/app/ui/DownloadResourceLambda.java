/*
 * Suspend lambda that turns its first argument into a resource-download unit. create keeps the
 * argument in scope, and invoke makes a fresh instance for each call. invokeSuspend casts scope to
 * EffectDownloadState and returns a ConversationData wrapping a new DownloadResourceJob bound to
 * that state and the service.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.board.conflict.PCSBoardEffectManager$downloadResource$1", f = "PCSBoardEffectManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadResourceLambda extends SuspendLambda implements Function2 {
  public Object scope;
  public final BoardEffectService this$0;

  public DownloadResourceLambda(BoardEffectService paramBoardEffectService, Continuation<? super DownloadResourceLambda> paramContinuation)
  {
    super(2, (Continuation) paramContinuation);
    this$0 = paramBoardEffectService;
  }
  
  @Override
  public final Continuation<Unit> create(Object paramObject, Continuation<?> paramContinuation)
  {
    DownloadResourceLambda local = new DownloadResourceLambda(this$0, (Continuation) paramContinuation);
    local.scope = paramObject;
    return (Continuation<Unit>) (Continuation) local;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    return ((DownloadResourceLambda) (Object) create(paramObject1, (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    TraceSection.begin("PCSBoardEffectManager@20d3.downloadResource$1");
    IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(paramObject);
    // An argument of any other non-null type fails here with ClassCastException, before any job is
    // built.
    EffectDownloadState state = (EffectDownloadState)scope;
    DownloadResourceJob job = new DownloadResourceJob(state, this$0, null);
    // The job is only wrapped and returned, not run here.
    ConversationData data = new ConversationData<>(job);
    TraceSection.end("PCSBoardEffectManager@20d3.downloadResource$1");
    return data;
  }
}
