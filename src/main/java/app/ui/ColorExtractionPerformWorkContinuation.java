/*
 * Holds the saved state of a suspended performWork call on ColorExtractionComponentImpl and
 * re-enters that call when resumed. invokeSuspend stores the resume value in result and sets the
 * sign bit of label. It then calls performWork with this continuation and null for the other
 * arguments, and returns whatever performWork returns, all inside a trace section.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.slideslip.ColorExtractionComponentImpl", f = "ColorExtractionComponent.kt", l = 154, m = "performWork")
public final class ColorExtractionPerformWorkContinuation extends SuspendContinuationImpl {
  public Object component;
  public Object target;
  public ColorExtractionTask task;
  public long startTime;
  public Object result;
  public int label;
  public final ColorExtractionComponentImpl owner;

  public ColorExtractionPerformWorkContinuation(ColorExtractionComponentImpl component, CoroutineContinuation<? super ColorExtractionPerformWorkContinuation> continuation) {
    super((CoroutineContinuation) continuation);
    this.owner = component;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("ColorExtractionComponentImpl@edcb.performWork$1");
    this.result = obj;
    // Sign bit marks a resume so performWork continues from its saved state
    this.label |= Integer.MIN_VALUE;
    Object worker = this.owner.performWork(null, null, this);
    TraceLogger.end("ColorExtractionComponentImpl@edcb.performWork$1");
    return worker;
  }
}
