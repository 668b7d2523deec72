/*
 * Holds the state of owner.fetchPlayFeedOnce while it is suspended. invokeSuspend stores the
 * resumed value, marks the call as a resumption in label, and calls back into that method with
 * this object.
 */
package app.ui;

import webcast.api.feed.MGModuleTab;

@DebugMetadata(c = "com.ss.android.ugc.aweme.toplive.util.multi.MultiTopLiveDataManagerV2", f = "MultiTopLiveDataManagerV2.kt", l = {150, 154}, m = "fetchPlayFeedOnce")
public final class PlayFeedOnceContinuation extends SuspendContinuationImpl {

    public final MultiTopLiveDataManager owner;
    public Object result;
    public int label;
    // The tab is kept here so it is still available when the fetch resumes.
    public MGModuleTab tab;

    public PlayFeedOnceContinuation(MultiTopLiveDataManager owner, Continuation<? super PlayFeedOnceContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("MultiTopLiveDataManagerV2@19bb.fetchPlayFeedOnce$1");
        this.result = result;
        // flag the call as a resumption
        label = label | Integer.MIN_VALUE;
        // The outcome is returned as is, so a suspension marker from the fetch reaches the caller
        // unchanged.
        var outcome = owner.fetchPlayFeedOnce(null, 0L, null, this);
        TraceLogger.end("MultiTopLiveDataManagerV2@19bb.fetchPlayFeedOnce$1");
        return outcome;
    }
}
