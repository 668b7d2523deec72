/*
 * Holds resume state for a suspended editAIGCOfflineDraftWithServerTaskId call on
 * AIGCOfflineDraftServiceImpl: result, draft, temp, flags and a label. On resume, invokeSuspend
 * writes the incoming value into temp and sets the sign bit of label. It then calls the method
 * again with two null arguments and this object, returning its result between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.offline.draft.AIGCOfflineDraftServiceImpl", f = "AIGCOfflineDraftServiceImpl.kt", l = {132, 138}, m = "editAIGCOfflineDraftWithServerTaskId")
public final class EditOfflineDraftByServerIdContinuation2 extends SuspendContinuationImpl {
  public Object result;
  public Object draft;
  public Object temp;
  public int flags;
  public int label;
  public final AIGCOfflineDraftServiceImpl opener;

  public EditOfflineDraftByServerIdContinuation2(AIGCOfflineDraftServiceImpl opener,
      Continuation<? super EditOfflineDraftByServerIdContinuation2> continuation) {
    super(continuation);
    this.opener = opener;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin(
        "AIGCOfflineDraftServiceImpl@cc6a.editAIGCOfflineDraftWithServerTaskId$1");
    this.temp = result;
    this.label |= Integer.MIN_VALUE;
    Object resumed = opener.editAIGCOfflineDraftWithServerTaskId(null, null, this);
    TraceLogger.end(
        "AIGCOfflineDraftServiceImpl@cc6a.editAIGCOfflineDraftWithServerTaskId$1");
    return resumed;
  }
}
