/*
 * Suspend lambda of one int argument that decides whether a real apply goes ahead. create stores
 * the int in label, and invoke builds a fresh instance for each call, so label holds the caller's
 * value, not a resume step. When the value is 2 on a video page, the service's data channel, if
 * present, gets TRUE under DisabledFlagKey, and the result is true. Any other value creates a
 * SetUpCurrentEffectResourceJob for the current liveEffect and yields false.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.board.conflict.PCSBoardEffectManager$doOnRealApply$2", f = "PCSBoardEffectManager.kt", l = {}, m = "invokeSuspend")
public final class DoOnRealApplyLambda extends SuspendLambda implements Function2 {
  public int label;
  public final BoardEffectService this$0;

  public DoOnRealApplyLambda(BoardEffectService paramBoardEffectService, Continuation<? super DoOnRealApplyLambda> paramContinuation)
  {
    super(2, (Continuation) paramContinuation);
    this$0 = paramBoardEffectService;
  }
  
  @Override
  public final Continuation<Unit> create(Object paramObject, Continuation<?> paramContinuation)
  {
    DoOnRealApplyLambda local = new DoOnRealApplyLambda(this$0, (Continuation) paramContinuation);
    local.label = ((Number)paramObject).intValue();
    return (Continuation<Unit>) (Continuation) local;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    // intValue narrows a non-Integer number first, so 2.9 arrives as 2.
    return ((DoOnRealApplyLambda) (Object) create(Integer.valueOf(((Number)paramObject1).intValue()), (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    TraceSection.begin("PCSBoardEffectManager@20d3.doOnRealApply$2");
    IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(paramObject);
    Boolean result;
    if (label == 2)
    {
      if (ViewUtils.isVideoPage())
      {
        DataChannel channel = this$0.dataChannel;
        // A null channel skips the write, but the result is still true.
        if (channel != null) {
          channel.SS0(DisabledFlagKey.class, Boolean.TRUE);
        }
      }
      result = Boolean.valueOf(true);
      TraceSection.end("PCSBoardEffectManager@20d3.doOnRealApply$2");
      return result;
    }
    LiveEffect effect = this$0.liveEffect;
    // The job is only constructed here, never started.
    new SetUpCurrentEffectResourceJob(this$0, effect, null);
    result = false;
    TraceSection.end("PCSBoardEffectManager@20d3.doOnRealApply$2");
    return result;
  }
}
