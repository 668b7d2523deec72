/*
 * Holds the suspension state for StoryGroupCache.loadSkylightListData, which has several
 * suspension points. invokeSuspend stores the outcome, flags the resumption, and calls
 * loadSkylightListData again with this object as its continuation. That call's return value is
 * handed straight back to the coroutine machinery, so it may be the final result or another
 * suspension.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ss.android.ugc.aweme.story.group.GroupChatWithStoryRepoImpl", f = "GroupChatWithStoryRepoImpl.kt", l = {88, 129, 130}, m = "loadSkylightListData")
public final class LoadSkylightListDataContinuation3 extends ContinuationImpl {
    // These fields keep the method's locals across its suspension points so it can pick up where
    // it stopped.
    public boolean checkedRemote;
    public Object pageToken;
    public Object skylightList;
    public Object skylightList2;
    public long timestamp;
    public Object result;
    // Records which suspension point the coroutine stopped at, with the flag bit set on
    // resumption.
    public int resumeState;
    public final StoryGroupCache repository;

    public LoadSkylightListDataContinuation3(StoryGroupCache storyGroupCache, Continuation<? super LoadSkylightListDataContinuation3> continuation) {
        repository = storyGroupCache;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("GroupChatWithStoryRepoImpl@ed73.loadSkylightListData$1");
        result = outcome;
        // High bit marks the call as a resumption of this continuation.
        resumeState |= Integer.MIN_VALUE;
        // This re-entry passes this object as the continuation; the resumed method takes its state
        // from the saved fields.
        Object objLoadSkylightListData = repository.loadSkylightListData(0L, null, null, this, false);
        TraceLogger.end("GroupChatWithStoryRepoImpl@ed73.loadSkylightListData$1");
        return objLoadSkylightListData;
    }
}
