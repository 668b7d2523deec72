/*
 * Holds resume state for a suspended isPreCheckEnable call on AILiveTaskHandler: the resume value
 * and a label. On resume, invokeSuspend stores the value, sets the sign bit of label and calls
 * isPreCheckEnable again with this object, returning its result between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.ailive.AILiveTaskHandler", f = "AILiveTaskHandler.kt", l = {254}, m = "isPreCheckEnable")
public final class IsPreCheckEnableContinuation extends SuspendContinuationImpl {
  public Object result;
  public int label;
  public final AILiveTaskHandler handler;

  public IsPreCheckEnableContinuation(AILiveTaskHandler handler,
      Continuation<? super IsPreCheckEnableContinuation> continuation) {
    super(continuation);
    this.handler = handler;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("AILiveTaskHandler@e060.isPreCheckEnable$1");
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object precheckResult = handler.isPreCheckEnable(this);
    TraceLogger.end("AILiveTaskHandler@e060.isPreCheckEnable$1");
    return precheckResult;
  }
}
