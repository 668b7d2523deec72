/*
 * Holds suspension state for IMMessageChunkProtocol.getResult: the owning protocol, one saved
 * object slot, the last delivered result and a label. On resumption invokeSuspend stores the
 * result, flags the label and calls getResult again with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.protocal.IMMessageChunkProtocol;

@SuspendDebugInfo(
  c = "com.ss.android.ugc.aweme.im.protocal.IMMessageChunkProtocol",
  f = "IMMessageChunkProtocol.kt",
  l = {
    41
  },
  m = "getResult"
)
public final class IMMessageChunkProtocolGetResultContinuation extends SuspendContinuationImpl {
  public Object L$0;

  public Object result;

  public int label;

  public final IMMessageChunkProtocol this$0;

  public IMMessageChunkProtocolGetResultContinuation(
    IMMessageChunkProtocol protocol,
    Continuation<? super IMMessageChunkProtocolGetResultContinuation> continuation) {
    super((Continuation) continuation);
    this.this$0 = protocol;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("IMMessageChunkProtocol@c7d8.getResult$1");
    this.result = $result;
    // sign bit marks the call as a resumption
    this.label |= 1 << 31;
    // The trace span brackets this re-entry, and the value from getResult is returned unchanged to
    // whoever resumed this continuation.
    $result = this.this$0.getResult(null, this);
    TraceLogger.end("IMMessageChunkProtocol@c7d8.getResult$1");
    return $result;
  }
}
