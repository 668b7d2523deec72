/*
 * Keeps the state of StoryGuideCardRepo.requestMixRankSkylightData across a suspension: request
 * id, cached flag, Aweme, a two-argument callback and the step label. invokeSuspend records the
 * value it is resumed with, then re-enters the repository method with this object as its
 * continuation. The call is timed between TraceLogger begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.story.feed.guidecard.repo.StoryGuideCardRepo", f = "StoryGuideCardRepo.kt", l = {229}, m = "requestMixRankSkylightData")
public final class RequestMixRankSkylightDataContinuation extends SuspendContinuationImpl {
    public Object requestId;

    public Object result;

    public boolean isCached;

    public Aweme aweme;

    public Function2 callback;

    public int label;

    public final StoryGuideCardRepo repo;

    public RequestMixRankSkylightDataContinuation(StoryGuideCardRepo storyGuideCardRepo, Continuation<? super RequestMixRankSkylightDataContinuation> continuation) {
        super(continuation);
        this.repo = storyGuideCardRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryGuideCardRepo@4828.requestMixRankSkylightData$1");
        this.result = obj;
        // The sign bit of label flags this as a resumption through this continuation.
        this.label |= Integer.MIN_VALUE;
        Object requestMixRankSkylightData = this.repo.requestMixRankSkylightData(null, null, false, null, null, null, this);

        TraceLogger.end("StoryGuideCardRepo@4828.requestMixRankSkylightData$1");
        return requestMixRankSkylightData;
    }
}
