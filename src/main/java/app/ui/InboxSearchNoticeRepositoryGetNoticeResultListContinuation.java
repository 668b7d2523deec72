/*
 * Holds suspension state for InboxSearchNoticeRepository.getNoticeResultList: the owning
 * repository, four object slots, three int slots, the last delivered result and a label. On
 * resumption invokeSuspend records the result, flags the label and re-enters getNoticeResultList
 * with itself as the continuation, returning that call's value.
 */
package app.ui;

@SuspendDebugInfo(
  c = "com.ss.android.ugc.aweme.inbox.search.repository.InboxSearchNoticeRepository",
  f = "InboxSearchNoticeRepository.kt",
  l = {
    29
  },
  m = "getNoticeResultList"
)
public final class InboxSearchNoticeRepositoryGetNoticeResultListContinuation extends SuspendContinuationImpl {
  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  // The three int slots are kept separate from the four object slots, so the int values are stored
  // without boxing across the suspension.
  public int I$0;

  public int I$1;

  public int I$2;

  public Object result;

  public int label;

  public final InboxSearchNoticeRepository this$0;

  public InboxSearchNoticeRepositoryGetNoticeResultListContinuation(
    InboxSearchNoticeRepository repository,
    Continuation<? super InboxSearchNoticeRepositoryGetNoticeResultListContinuation> continuation) {
    super((Continuation) continuation);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("InboxSearchNoticeRepository@a459.getNoticeResultList$1");
    this.result = $result;
    // sign bit marks the call as a resumption
    this.label |= 1 << 31;
    $result = this.this$0.getNoticeResultList(null, null, null, 0, 0, null, 0, this);
    TraceLogger.end("InboxSearchNoticeRepository@a459.getNoticeResultList$1");
    return $result;
  }
}
