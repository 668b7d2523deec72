/*
 * Holds resume state for a suspended emit call on an AsyncTaskFlowCollector: the resume value and
 * a label. On resume, invokeSuspend stores the value, sets the sign bit of label and calls emit
 * again with a null value and this object. It returns emit's result between begin and end trace
 * markers.
 */
package app.ui;

import Y.AsyncTaskFlowCollector;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.ailive.AILiveTaskHandler$initObserver$1$invokeSuspend$$inlined$map$1$2", f = "AILiveTaskHandler.kt", l = {223}, m = "emit")
public final class InitObserverMapEmitContinuation extends SuspendContinuationImpl {
  public Object result;
  public int label;
  public final AsyncTaskFlowCollector collector;

  public InitObserverMapEmitContinuation(AsyncTaskFlowCollector collector,
      Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin(
        "AILiveTaskHandler@e060.initObserver$1$invokeSuspend$$inlined$map$1$2$1");
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object emitted = collector.emit(null, this);
    TraceLogger.end(
        "AILiveTaskHandler@e060.initObserver$1$invokeSuspend$$inlined$map$1$2$1");
    return emitted;
  }
}
