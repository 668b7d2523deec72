/*
 * Holds suspension state for InboxSearchMentionsChunkProtocol.getResult: the owning protocol, one
 * saved object slot, the last delivered result and a label. On resumption invokeSuspend stores the
 * result, flags the label and calls getResult again with itself as the continuation, so getResult
 * can continue from this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.protocol.InboxSearchMentionsChunkProtocol;

@SuspendDebugInfo(
  c = "com.ss.android.ugc.aweme.inbox.search.protocol.InboxSearchMentionsChunkProtocol",
  f = "InboxSearchMentionsChunkProtocol.kt",
  l = {
    52
  },
  m = "getResult"
)
public final class InboxSearchMentionsChunkProtocolGetResultContinuation extends SuspendContinuationImpl {
  public Object L$0;

  public Object result;

  public int label;

  public final InboxSearchMentionsChunkProtocol this$0;

  public InboxSearchMentionsChunkProtocolGetResultContinuation(
    InboxSearchMentionsChunkProtocol protocol,
    Continuation<? super InboxSearchMentionsChunkProtocolGetResultContinuation> continuation) {
    super((Continuation) continuation);
    this.this$0 = protocol;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // The trace span covers storing the result, flagging the label and the whole re-entered
    // getResult call, whose value is returned unchanged.
    TraceLogger.begin("InboxSearchMentionsChunkProtocol@131d.getResult$1");
    this.result = $result;
    // sign bit marks the call as a resumption
    this.label |= 1 << 31;
    $result = this.this$0.getResult(null, this);
    TraceLogger.end("InboxSearchMentionsChunkProtocol@131d.getResult$1");
    return $result;
  }
}
