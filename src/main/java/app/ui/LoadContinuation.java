/*
 * Continuation for a conversation-info completeness lookup on the DAO. On resume it saves the
 * value, sets bit 31 of stateFlags and calls getConversationInfo with itself. A suspension marker
 * is passed straight up; any completed value is boxed in a Result2 first. Both branches close the
 * trace span before returning, so begin and end stay paired.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.internal.db.DefaultConversationInfoConsistencyDao",
        f = "ConversationInfoConsistencyDao.kt", l = {197, 203, 233},
        m = "getConversationInfoCompletenessData-0E7RQCE")
public final class LoadContinuation extends SuspendContinuationImpl {
    public final ConversationInfoDao dao;
    public Object savedInput;
    public Object savedResult;
    public int stateFlags;

    public LoadContinuation(ConversationInfoDao dao,
                            Continuation<? super LoadContinuation> completion) {
        super((Continuation) completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultConversationInfoConsistencyDao@1acc.getConversationInfoCompletenessData$1");
        this.savedResult = result;
        this.stateFlags |= Integer.MIN_VALUE;
        Object res = dao.getConversationInfo(0, null, this);
        // The suspension marker must go back unboxed so the caller also suspends; wrapping it
        // would look like a finished result.
        if (res == IntrinsicsKt.getCoroutineSuspended()) {
            TraceLogger.end("DefaultConversationInfoConsistencyDao@1acc.getConversationInfoCompletenessData$1");
            return res;
        }
        // Otherwise the raw completed value is wrapped, so callers receive a Result2 rather than
        // the bare object.
        Result2 r = Result2.box_impl(res);
        TraceLogger.end("DefaultConversationInfoConsistencyDao@1acc.getConversationInfoCompletenessData$1");
        return r;
    }
}
