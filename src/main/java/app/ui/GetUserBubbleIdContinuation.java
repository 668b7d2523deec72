/*
 * Holds the state for resuming the helper's getUserBubbleId. When resumed, invokeSuspend stores
 * the incoming result, sets a flag bit in label and calls getUserBubbleId again, passing this same
 * object so the helper can read the fields it kept here.
 */
package app.ui;

import com.ss.android.ugc.aweme.ChatCustomizeHelper;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.ChatCustomizeHelper", f = "ChatCustomizeHelper.kt", l = {241}, m = "getUserBubbleId")
public final class GetUserBubbleIdContinuation extends SuspendContinuationImpl {
    public IMUser user;
    public Object result;
    public int label;
    public final ChatCustomizeHelper helper;

    public GetUserBubbleIdContinuation(ChatCustomizeHelper helper, SuspendContinuation<? super GetUserBubbleIdContinuation> continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end trace calls bracket the re-entry, so the trace span covers the whole
        // re-entered call.
        TraceLogger.begin("ChatCustomizeHelper@4a41.getUserBubbleId$1");
        this.result = obj;
        // Sets only the sign bit and leaves the lower bits of label as they were; getUserBubbleId
        // receives this object with that bit set.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.helper.getUserBubbleId(this);
        TraceLogger.end("ChatCustomizeHelper@4a41.getUserBubbleId$1");
        return obj2;
    }
}
