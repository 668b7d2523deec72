/*
 * Holds resume state for a suspended emit call on a TaskResultCollector: the resume value and a
 * label. On resume, invokeSuspend stores the value, sets the sign bit of label and calls emit
 * again with a null value and this object. It returns emit's result between trace markers.
 */
package app.ui;

import Y.TaskResultCollector;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.aigc.core.handler.BaseAIGCHandler$observeTaskStatus$1$2", f = "BaseAIGCHandler.kt", l = {205}, m = "emit")
public final class ObserveTaskStatusEmitContinuation extends SuspendContinuationImpl {
  public Object result;
  public int label;
  public final TaskResultCollector collector;

  public ObserveTaskStatusEmitContinuation(TaskResultCollector collector,
      Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin(
        "BaseAIGCHandler@68c9.observeTaskStatus$1$2$emit$1");
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object emitted = collector.emit(null, this);
    TraceLogger.end(
        "BaseAIGCHandler@68c9.observeTaskStatus$1$2$emit$1");
    return emitted;
  }
}
