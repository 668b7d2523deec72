/*
 * Holds the saved state of a suspended performWorkV2 call on ColorExtractionComponentImpl and
 * re-enters that call when resumed. invokeSuspend stores the resume value in result and sets the
 * sign bit of label. It then calls performWorkV2 with this continuation and null for the other
 * arguments, and returns whatever performWorkV2 returns, all inside a trace section.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.slideslip.ColorExtractionComponentImpl", f = "ColorExtractionComponent.kt", l = {172, 174}, m = "performWorkV2")
public final class ColorExtractionPerformWorkV2Continuation extends SuspendContinuationImpl {
  public Object component;
  public Object target;
  public ColorExtractionTask task;
  public long startTime;
  public Object result;
  public int label;
  public final ColorExtractionComponentImpl owner;

  public ColorExtractionPerformWorkV2Continuation(ColorExtractionComponentImpl component, CoroutineContinuation<? super ColorExtractionPerformWorkV2Continuation> continuation) {
    super((CoroutineContinuation) continuation);
    this.owner = component;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("ColorExtractionComponentImpl@edcb.performWorkV2$1");
    this.result = obj;
    // Sign bit marks a resume so performWorkV2 continues from its saved state
    this.label |= Integer.MIN_VALUE;
    Object worker = this.owner.performWorkV2(null, null, this);
    TraceLogger.end("ColorExtractionComponentImpl@edcb.performWorkV2$1");
    return worker;
  }
}
