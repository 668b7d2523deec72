/*
 * Holds the suspension state for StoryGroupCache.readGroupCache. When the coroutine resumes,
 * invokeSuspend stores the outcome, flags the resumption, and re-enters readGroupCache with this
 * object as its continuation. The value it returns, which may be the final result or another
 * suspension, is handed straight back.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ss.android.ugc.aweme.story.group.GroupChatWithStoryRepoImpl", f = "GroupChatWithStoryRepoImpl.kt", l = {396}, m = "readGroupCache")
public final class ReadGroupCacheContinuation extends ContinuationImpl {
    // Group list kept across the suspension point.
    public Object groupList;
    public Object result;
    public int stateFlags;
    public final StoryGroupCache repo;

    public ReadGroupCacheContinuation(StoryGroupCache storyGroupCache, Continuation<? super ReadGroupCacheContinuation> continuation) {
        repo = storyGroupCache;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("GroupChatWithStoryRepoImpl@ed73.readGroupCache$1");
        // The outcome is stored before re-entry so readGroupCache can read it when it resumes.
        result = outcome;
        // High bit marks the call as a resumption of this continuation.
        stateFlags |= Integer.MIN_VALUE;
        Object objReadGroupCache = repo.readGroupCache(null, this);
        TraceLogger.end("GroupChatWithStoryRepoImpl@ed73.readGroupCache$1");
        return objReadGroupCache;
    }
}
