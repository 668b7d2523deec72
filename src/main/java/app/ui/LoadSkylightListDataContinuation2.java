/*
 * Holds the suspended state of StoryGuideCardRepo.loadSkylightListData between resumptions: the
 * saved refresh flag, Aweme, request id and step label. On resumption, invokeSuspend stores the
 * incoming value and calls back into the repository with this object. That call is bracketed by
 * TraceLogger begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.story.feed.guidecard.repo.StoryGuideCardRepo", f = "StoryGuideCardRepo.kt", l = {
        153,
        162
}, m = "loadSkylightListData")
public final class LoadSkylightListDataContinuation2 extends SuspendContinuationImpl {
    public Object result;

    public boolean refresh;

    public Aweme aweme;

    public Object requestId;

    public int label;

    public final StoryGuideCardRepo repo;

    public LoadSkylightListDataContinuation2(StoryGuideCardRepo repo, Continuation<? super LoadSkylightListDataContinuation2> continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("StoryGuideCardRepo@4828.loadSkylightListData$1");
        this.result = object;
        // Setting the sign bit of label marks the call as a resumption through this continuation.
        this.label |= Integer.MIN_VALUE;
        Object loadSkylightListData = this.repo.loadSkylightListData(null, false, null, null, this);

        TraceLogger.end("StoryGuideCardRepo@4828.loadSkylightListData$1");
        return loadSkylightListData;
    }
}
