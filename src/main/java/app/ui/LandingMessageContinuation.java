/*
 * Holds the suspended locals of BusinessChatLandingMsgVM.requestLandingMessage between suspension
 * points. On resumption it records the result and re-enters that method with itself as the
 * continuation, inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgVM;

@_0myo(f = "BusinessChatLandingMsgVM.kt", l = {243, 251}, m = "requestLandingMessage$im_business_chat_release", c = "com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgVM")
public final class LandingMessageContinuation extends ContinuationImpl2 {
    public ChatSession2 L$0;
    public _01Dh L$1;
    public _01Dh L$2;
    public int Z$0;
    public long J$0;
    public int label;
    public Object result;
    public final BusinessChatLandingMsgVM this$0;

    public LandingMessageContinuation(BusinessChatLandingMsgVM businessChatLandingMsgVM, _03KS<? super LandingMessageContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = businessChatLandingMsgVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BusinessChatLandingMsgVM@c76d.requestLandingMessage$2");
        this.result = obj;
        // Setting the sign bit of label while keeping its low bits tells the re-entered method
        // that it is resuming rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.this$0.requestLandingMessage(null, 0L, 0, null, null, this);
        TraceSection.end("BusinessChatLandingMsgVM@c76d.requestLandingMessage$2");
        return obj2;
    }
}
