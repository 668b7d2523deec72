/*
 * Continuation frame for ChatNoticeApiHelper.sendNoticeAck. It stores the result it is resumed
 * with, then re-enters that method, with trace markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnotice.ChatNoticeApiHelper;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.chatnotice.ChatNoticeApiHelper", f = "ChatNoticeApiHelper.kt", l = 116, m = "sendNoticeAck")
public final class AcknowledgeNoticeContinuation extends ContinuationImpl2 {

    public Object result;
    public int label;
    public final ChatNoticeApiHelper helper;

    public AcknowledgeNoticeContinuation(ChatNoticeApiHelper chatNoticeApiHelper, Continuation continuation) {
        super(continuation);
        this.helper = chatNoticeApiHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatNoticeApiHelper@ffea.sendNoticeAck$1");
        this.result = obj;
        // Sets the top bit of label before re-entry. sendNoticeAck, given this object, can then
        // recognise a resumed frame instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Passes null and 0 for the three ordinary arguments and this frame as the continuation.
        // The method's return value is handed straight back.
        obj = this.helper.sendNoticeAck(null, 0, null, this);
        TraceLogger.end("ChatNoticeApiHelper@ffea.sendNoticeAck$1");
        return obj;
    }
}
