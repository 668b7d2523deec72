/*
 * Holds the resume state for BoardEffectService.doOnRealApply. When resumed, it saves the incoming
 * result, flags label, and calls doOnRealApply again with itself, so that method can continue from
 * its saved state.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.board.conflict.PCSBoardEffectManager", f = "PCSBoardEffectManager.kt", l = {269}, m = "doOnRealApply")
public final class DoOnRealApplyContinuation extends ContinuationImpl2 {
  public Object result;
  public int label;
  public final BoardEffectService this$0;
  
  public DoOnRealApplyContinuation(BoardEffectService paramBoardEffectService, Continuation<? super DoOnRealApplyContinuation> paramContinuation)
  {
    super((Continuation) paramContinuation);
    this$0 = paramBoardEffectService;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    TraceSection.begin("PCSBoardEffectManager@20d3.doOnRealApply$1");
    result = paramObject;
    // Sign bit marks this continuation as resumed for the suspending method.
    label |= 0x80000000;
    // Whatever doOnRealApply returns is handed straight back to the resumer.
    paramObject = this$0.doOnRealApply(this);
    TraceSection.end("PCSBoardEffectManager@20d3.doOnRealApply$1");
    return paramObject;
  }
}
