/*
 * Saves the suspended state of GetMsgByUserBuffer.addPullIntent between its suspension points. On
 * resume it re-enters that method, passing itself so the method can continue where it stopped. The
 * public fields hold the method's saved locals, and label holds its resume point.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.bytedance.im.core.internal.link.usecase.getmsgbyuser.requestbuffer.GetMsgByUserRequestBuffer",
  f = "GetMsgByUserRequestBuffer.kt",
  l = {80, 100, 101, 103},
  m = "addPullIntent"
)
public final class AddPullIntentContinuation extends ContinuationImpl {
    public MessageQuery conversation;
    public int[] retries;
    public int type;
    public int index;
    public Object result;
    public int label;
    public final GetMsgByUserBuffer buffer;

    public AddPullIntentContinuation(GetMsgByUserBuffer c, Continuation<? super AddPullIntentContinuation> ks) {
        super((Continuation) ks);
        this.buffer = c;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GetMsgByUserRequestBuffer@508f.addPullIntent$1");
        this.result = result;
        // Setting the sign bit of label flags a resume, which lets addPullIntent tell this call
        // apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.buffer.addPullIntent(0, null, this);
        TraceLogger.end("GetMsgByUserRequestBuffer@508f.addPullIntent$1");
        return outcome;
    }
}
