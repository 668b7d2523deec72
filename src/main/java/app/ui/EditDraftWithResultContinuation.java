/*
 * Holds resume state for a suspended editDraftWithResult call on AIGCOfflineDraftServiceImpl:
 * draft, input, flags, an async flag, two value slots and a label. On resume, invokeSuspend stores
 * the incoming value in resultValue rather than result and sets the sign bit of label. It then
 * calls editDraftWithResult again with null, 0 and false arguments plus this object, between trace
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.offline.draft.AIGCOfflineDraftServiceImpl", f = "AIGCOfflineDraftServiceImpl.kt", l = {200, 252, 273}, m = "editDraftWithResult")
public final class EditDraftWithResultContinuation extends SuspendContinuationImpl {
  public Object result;
  public boolean isAsync;
  public Object draft;
  public Object input;
  public int flags;
  public Object resultValue;
  public int label;
  public final AIGCOfflineDraftServiceImpl opener;

  public EditDraftWithResultContinuation(AIGCOfflineDraftServiceImpl opener,
      Continuation<? super EditDraftWithResultContinuation> continuation) {
    super(continuation);
    this.opener = opener;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin(
        "AIGCOfflineDraftServiceImpl@cc6a.editDraftWithResult$1");
    this.resultValue = result;
    this.label |= Integer.MIN_VALUE;
    Object opened = opener.editDraftWithResult(null, null, 0, null, false, this);
    TraceLogger.end(
        "AIGCOfflineDraftServiceImpl@cc6a.editDraftWithResult$1");
    return opened;
  }
}
