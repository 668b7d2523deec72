/*
 * Holds the suspension state for the fetchRelatedInfo coroutine on StoryRelatedInfoFetcher. When
 * the coroutine resumes, invokeSuspend stores the outcome, flags the resumption, and calls
 * fetchRelatedInfo again with this object as its continuation. That method's return value is
 * handed straight back, whether it is a final result or another suspension.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ss.android.ugc.aweme.avatar.repo.SocPubStatusApiHelper", f = "SocPubStatusApiHelper.kt", l = {67}, m = "fetchGroupStoryStatus")
public final class FetchGroupStoryStatusContinuation extends ContinuationImpl {
    // Value kept across the suspension point and read again when the coroutine resumes.
    public Object data;
    // Outcome of the step that suspended, stored before re-entry so the resumed method can read
    // it.
    public Object result;
    public int stateFlags;
    public final StoryRelatedInfoFetcher fetcher;

    public FetchGroupStoryStatusContinuation(StoryRelatedInfoFetcher storyRelatedInfoFetcher, Continuation<? super FetchGroupStoryStatusContinuation> continuation) {
        fetcher = storyRelatedInfoFetcher;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The trace markers bracket only the re-entry call.
        TraceLogger.begin("SocPubStatusApiHelper@424c.fetchGroupStoryStatus$1");
        result = outcome;
        // High bit marks the call as a resumption of this continuation.
        stateFlags |= Integer.MIN_VALUE;
        Object objFetchRelatedInfo = fetcher.fetchRelatedInfo(null, null, this);
        TraceLogger.end("SocPubStatusApiHelper@424c.fetchGroupStoryStatus$1");
        return objFetchRelatedInfo;
    }
}
