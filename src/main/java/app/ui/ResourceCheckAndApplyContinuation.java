/*
 * Holds the resume state for BoardEffectService.resourceCheckAndApplyEffect. When resumed, it
 * records the result, flags label, and re-enters that method with itself.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.board.conflict.PCSBoardEffectManager", f = "PCSBoardEffectManager.kt", l = {78, 81}, m = "resourceCheckAndApplyEffect")
public final class ResourceCheckAndApplyContinuation extends ContinuationImpl2 {
  // Neither read nor written in this class.
  public boolean checked;
  public Object result;
  public int label;
  public final BoardEffectService this$0;
  
  public ResourceCheckAndApplyContinuation(BoardEffectService paramBoardEffectService, Continuation<? super ResourceCheckAndApplyContinuation> paramContinuation)
  {
    super((Continuation) paramContinuation);
    this$0 = paramBoardEffectService;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    TraceSection.begin("PCSBoardEffectManager@20d3.resourceCheckAndApplyEffect$1");
    result = paramObject;
    // Sign bit marks this continuation as resumed for the suspending method.
    label |= 0x80000000;
    // Both leading arguments are passed as null, so any values the method needs on re-entry must
    // come from this continuation.
    paramObject = this$0.resourceCheckAndApplyEffect(null, null, this);
    TraceSection.end("PCSBoardEffectManager@20d3.resourceCheckAndApplyEffect$1");
    return paramObject;
  }
}
