package app.ui;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import Y.EditorFlowCollector;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.aigc.core.handler.BaseAIGCHandler$observeTaskStatus$1$invokeSuspend$$inlined$mapNotNull$1$2", f = "BaseAIGCHandler.kt", l = {225}, m = "emit")
public final class ObserveTaskStatusMapEmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final EditorFlowCollector collector;

  public ObserveTaskStatusMapEmitContinuation(EditorFlowCollector collector,
      Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin(
        "BaseAIGCHandler@68c9.observeTaskStatus$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
    this.result = result;
    // Setting the sign bit marks this call as a resumption, so emit continues with this frame.
    this.label |= Integer.MIN_VALUE;
    Object emitted = collector.emit(null, this);
    TraceLogger.end(
        "BaseAIGCHandler@68c9.observeTaskStatus$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
    return emitted;
  }
}
