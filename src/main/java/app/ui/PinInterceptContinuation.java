/*
 * Holds the continuation state for the suspending checkInterceptPinActionWithToast call on the
 * chat list implementation. The result, label and saved fields carry values across its suspension
 * points.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.IMChatListImpl;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.IMChatListImpl", f = "IMChatListImpl.kt", l = 414, m = "checkInterceptPinActionWithToast")
public final class PinInterceptContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final IMChatListImpl chatListImpl;
    public int savedInt;
    public long savedLong;
    public IntRef firstRef;
    public IntRef secondRef;

    public PinInterceptContinuation(IMChatListImpl iMChatListImpl, Continuation<? super PinInterceptContinuation> ks) {
        super((Continuation) ks);
        this.chatListImpl = iMChatListImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("IMChatListImpl@e5e7.checkInterceptPinActionWithToast$1");
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so the re-entered method
        // continues from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because the resumed call takes its state from this continuation,
        // not from fresh parameters.
        Object checkInterceptPinActionWithToast = this.chatListImpl.checkInterceptPinActionWithToast(null, null, this);
        TraceSection.end("IMChatListImpl@e5e7.checkInterceptPinActionWithToast$1");
        return checkInterceptPinActionWithToast;
    }
}
