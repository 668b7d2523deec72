/*
 * Holds suspension state for InboxSearchCommentsTabProtocol.getResultList, with no saved slots:
 * just the owning protocol, the last delivered result and a label. On resumption invokeSuspend
 * records the result, flags the label and re-enters getResultList with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.protocol.InboxSearchCommentsTabProtocol;

@SuspendDebugInfo(
  c = "com.ss.android.ugc.aweme.inbox.search.protocol.InboxSearchCommentsTabProtocol",
  f = "InboxSearchCommentsTabProtocol.kt",
  l = {
    54
  },
  m = "getResultList"
)
public final class InboxSearchCommentsTabProtocolGetResultListContinuation extends SuspendContinuationImpl {
  public Object result;

  public int label;

  public final InboxSearchCommentsTabProtocol this$0;

  public InboxSearchCommentsTabProtocolGetResultListContinuation(
    InboxSearchCommentsTabProtocol protocol,
    Continuation<? super InboxSearchCommentsTabProtocolGetResultListContinuation> continuation) {
    super((Continuation) continuation);
    this.this$0 = protocol;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // The trace span opens before the result is stored and closes after getResultList returns;
    // that call's value passes through unchanged.
    TraceLogger.begin("InboxSearchCommentsTabProtocol@aaa7.getResultList$1");
    this.result = $result;
    // sign bit marks the call as a resumption
    this.label |= 1 << 31;
    $result = this.this$0.getResultList(0, null, null, null, this);
    TraceLogger.end("InboxSearchCommentsTabProtocol@aaa7.getResultList$1");
    return $result;
  }
}
