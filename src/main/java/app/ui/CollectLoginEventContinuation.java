/*
 * Continuation for the collector's emit: on resume it stores the result, sets the sign bit of
 * label, and calls emit again with a null value and itself. It returns whatever that call returns.
 */
package app.ui;

import Y.StateCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.amazon.AmazonLoginHandler$collectLoginEvent$$inlined$collect$1$1$2", f = "AmazonLoginHandler.kt", l = {223}, m = "emit")
public final class CollectLoginEventContinuation extends SuspendContinuationImpl {
  
  public final StateCollector collector;
  
  public int label;
  
  public Object result;
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    TraceLogger.begin("null.");
    this.result = paramObject;
    // The sign bit is set before the call, and the result is stored before it too, so both are on
    // this object when emit runs.
    label |= Integer.MIN_VALUE;
    paramObject = collector.emit(null, this);
    TraceLogger.end("null.");
    return paramObject;
  }
  
  public CollectLoginEventContinuation(StateCollector paramStateCollector, Continuation paramContinuation) {
    super(paramContinuation);
    this.collector = paramStateCollector;
  }
}
