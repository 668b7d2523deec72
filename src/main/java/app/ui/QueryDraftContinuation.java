/*
 * Continuation object for the suspending draft query on DraftServiceImpl. When resumed,
 * invokeSuspend stores the outcome, flags the label and calls the query again with this object as
 * its continuation. Begin and end trace markers with one shared tag wrap that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.DraftServiceImpl;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.aigc.DraftServiceImpl",
        f = "DraftServiceImpl.kt",
        l = {202, 207, 241, 278},
        m = "queryDraftByServerTaskId"
)
public final class QueryDraftContinuation extends SuspendContinuationImpl {
    public Object pendingPost;
    public Object forEachState;
    public Object forEachElement;
    public BusinessKey businessKey;
    public int label;
    public Object result;
    public final DraftServiceImpl service;

    public QueryDraftContinuation(DraftServiceImpl draftServiceImpl, CoroutineContinuation<? super QueryDraftContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = draftServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftServiceImpl@2753.queryDraftByServerTaskId$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits
        // intact; it happens before the call so the call sees the flag.
        this.label |= Integer.MIN_VALUE;
        // All three query arguments are null; the call receives only this continuation, which
        // carries the stored result and label.
        Object queried = this.service.queryDraftByServerTaskId(null, null, null, this);
        TraceLogger.end("DraftServiceImpl@2753.queryDraftByServerTaskId$1");
        return queried;
    }
}
