/*
 * Holds resume state for a suspended editAIGCOfflineDraftWithTaskId call on
 * AIGCOfflineDraftServiceImpl: draft, input, flags, an async flag, two value slots and a label. On
 * resume, invokeSuspend stores the incoming value in resultValue and sets the sign bit of label.
 * It then calls the method again with three nulls, false and this object, returning its result
 * between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.offline.draft.AIGCOfflineDraftServiceImpl", f = "AIGCOfflineDraftServiceImpl.kt", l = {105, 117, 128}, m = "editAIGCOfflineDraftWithTaskId")
public final class EditOfflineDraftByTaskIdContinuation extends SuspendContinuationImpl {
  public Object result;
  public boolean isAsync;
  public Object draft;
  public Object input;
  public int flags;
  public Object resultValue;
  public int label;
  public final AIGCOfflineDraftServiceImpl opener;

  public EditOfflineDraftByTaskIdContinuation(AIGCOfflineDraftServiceImpl opener,
      Continuation<? super EditOfflineDraftByTaskIdContinuation> continuation) {
    super(continuation);
    this.opener = opener;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin(
        "AIGCOfflineDraftServiceImpl@cc6a.editAIGCOfflineDraftWithTaskId$1");
    this.resultValue = result;
    this.label |= Integer.MIN_VALUE;
    Object resumed = opener.editAIGCOfflineDraftWithTaskId(null, null, null, false, this);
    TraceLogger.end(
        "AIGCOfflineDraftServiceImpl@cc6a.editAIGCOfflineDraftWithTaskId$1");
    return resumed;
  }
}
