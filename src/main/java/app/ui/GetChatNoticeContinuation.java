/*
 * Continuation frame for ChatNoticeApiHelper.fetchNotice. It holds fields for a session, a
 * callback and the resumed result, and re-enters fetchNotice whenever it is resumed.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnotice.ChatNoticeApiHelper;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.chatnotice.ChatNoticeApiHelper", f = "ChatNoticeApiHelper.kt", l = 65, m = "fetchNotice")
public final class GetChatNoticeContinuation extends ContinuationImpl2 {

    public SessionInfo session;

    public Function1 callback;
    public Object result;
    public int label;
    public final ChatNoticeApiHelper helper;

    public GetChatNoticeContinuation(ChatNoticeApiHelper chatNoticeApiHelper, Continuation continuation) {
        super(continuation);
        this.helper = chatNoticeApiHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatNoticeApiHelper@ffea.fetchNotice$1");
        this.result = obj;
        // Sets the top bit of label, then passes this frame back in with null for the seven other
        // arguments. fetchNotice can then continue from the saved label.
        this.label |= Integer.MIN_VALUE;
        obj = this.helper.fetchNotice(null, null, null, null, null, null, null, this);
        // The trace section closes only after the re-entered call returns, so it covers the whole
        // resumed step.
        TraceLogger.end("ChatNoticeApiHelper@ffea.fetchNotice$1");
        return obj;
    }
}
