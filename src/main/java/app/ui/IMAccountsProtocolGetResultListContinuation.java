/*
 * Holds suspension state for IMAccountsProtocol.getResultList: the owning protocol, two object
 * slots, one long slot, the last delivered result and a label. On resumption invokeSuspend records
 * the result, flags the label and re-enters getResultList with itself as the continuation,
 * returning whatever that call gives back.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.protocal.IMAccountsProtocol;

@SuspendDebugInfo(
  c = "com.ss.android.ugc.aweme.im.protocal.IMAccountsProtocol",
  f = "IMAccountsProtocol.kt",
  l = {
    47
  },
  m = "getResultList"
)
public final class IMAccountsProtocolGetResultListContinuation extends SuspendContinuationImpl {
  public Object L$0;

  public Object L$1;

  // The only long-typed slot here, kept apart from the two object slots so the long value is
  // stored without boxing.
  public long J$0;

  public Object result;

  public int label;

  public final IMAccountsProtocol this$0;

  public IMAccountsProtocolGetResultListContinuation(
    IMAccountsProtocol protocol,
    Continuation<? super IMAccountsProtocolGetResultListContinuation> continuation) {
    super((Continuation) continuation);
    this.this$0 = protocol;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("IMAccountsProtocol@1ad4.getResultList$1");
    this.result = $result;
    // sign bit marks the call as a resumption
    this.label |= 1 << 31;
    $result = this.this$0.getResultList(0, null, null, null, this);
    TraceLogger.end("IMAccountsProtocol@1ad4.getResultList$1");
    return $result;
  }
}
