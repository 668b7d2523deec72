/*
 * Holds suspension state for InboxSearchMentionsTabProtocol.getResultList, with no saved slots:
 * just the owning protocol, the last delivered result and a label. On resumption invokeSuspend
 * records the result, flags the label and re-enters getResultList with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.protocol.InboxSearchMentionsTabProtocol;

@SuspendDebugInfo(
  c = "com.ss.android.ugc.aweme.inbox.search.protocol.InboxSearchMentionsTabProtocol",
  f = "InboxSearchMentionsTabProtocol.kt",
  l = {
    56
  },
  m = "getResultList"
)
public final class InboxSearchMentionsTabProtocolGetResultListContinuation extends SuspendContinuationImpl {
  public Object result;

  public int label;

  public final InboxSearchMentionsTabProtocol this$0;

  public InboxSearchMentionsTabProtocolGetResultListContinuation(
    InboxSearchMentionsTabProtocol protocol,
    Continuation<? super InboxSearchMentionsTabProtocolGetResultListContinuation> continuation) {
    super((Continuation) continuation);
    this.this$0 = protocol;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // The trace span opens before the result is stored and closes after getResultList returns;
    // that call's value passes through unchanged.
    TraceLogger.begin("InboxSearchMentionsTabProtocol@9578.getResultList$1");
    this.result = $result;
    // sign bit marks the call as a resumption
    this.label |= 1 << 31;
    $result = this.this$0.getResultList(0, null, null, null, this);
    TraceLogger.end("InboxSearchMentionsTabProtocol@9578.getResultList$1");
    return $result;
  }
}
