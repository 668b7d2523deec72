/*
 * Holds resume state for a suspended editAIGCOfflineDraftWithServerTaskIdAndResults call on
 * AIGCOfflineDraftServiceImpl: draft, input, flags, two value slots and a label. On resume,
 * invokeSuspend puts the incoming value in resultValue, not result, and sets the sign bit of
 * label. It then calls the method again with three null arguments and this object, returning its
 * result between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.offline.draft.AIGCOfflineDraftServiceImpl", f = "AIGCOfflineDraftServiceImpl.kt", l = {148, 156, 159}, m = "editAIGCOfflineDraftWithServerTaskIdAndResults")
public final class EditOfflineDraftByServerIdContinuation extends SuspendContinuationImpl {
  public Object result;
  public Object draft;
  public Object input;
  public int flags;
  public Object resultValue;
  public int label;
  public final AIGCOfflineDraftServiceImpl opener;

  public EditOfflineDraftByServerIdContinuation(AIGCOfflineDraftServiceImpl opener,
      Continuation<? super EditOfflineDraftByServerIdContinuation> continuation) {
    super(continuation);
    this.opener = opener;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin(
        "AIGCOfflineDraftServiceImpl@cc6a.editAIGCOfflineDraftWithServerTaskIdAndResults$1");
    this.resultValue = result;
    this.label |= Integer.MIN_VALUE;
    Object resumed = opener.editAIGCOfflineDraftWithServerTaskIdAndResults(null, null, null, this);
    TraceLogger.end(
        "AIGCOfflineDraftServiceImpl@cc6a.editAIGCOfflineDraftWithServerTaskIdAndResults$1");
    return resumed;
  }
}
