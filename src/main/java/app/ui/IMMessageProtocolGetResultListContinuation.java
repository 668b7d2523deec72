/*
 * Holds suspension state for IMMessageProtocol.getResultList: the owning protocol, two object
 * slots, the last delivered result and a label. On resumption invokeSuspend records the result,
 * flags the label and re-enters getResultList with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.protocal.IMMessageProtocol;

@SuspendDebugInfo(
  c = "com.ss.android.ugc.aweme.im.protocal.IMMessageProtocol",
  f = "IMMessageProtocol.kt",
  l = {
    50
  },
  m = "getResultList"
)
public final class IMMessageProtocolGetResultListContinuation extends SuspendContinuationImpl {
  public Object L$0;

  public Object L$1;

  public Object result;

  public int label;

  public final IMMessageProtocol this$0;

  public IMMessageProtocolGetResultListContinuation(
    IMMessageProtocol protocol,
    Continuation<? super IMMessageProtocolGetResultListContinuation> continuation) {
    super((Continuation) continuation);
    this.this$0 = protocol;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("IMMessageProtocol@75b1.getResultList$1");
    this.result = $result;
    // sign bit marks the call as a resumption
    this.label |= 1 << 31;
    // The value from getResultList is returned unchanged, and the trace span closes only after
    // that call comes back.
    $result = this.this$0.getResultList(0, null, null, null, this);
    TraceLogger.end("IMMessageProtocol@75b1.getResultList$1");
    return $result;
  }
}
