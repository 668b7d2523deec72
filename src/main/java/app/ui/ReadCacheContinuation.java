/*
 * Holds the suspension state for StoryGroupCache.readCache, which has two suspension points. When
 * the coroutine resumes, invokeSuspend stores the outcome, flags the resumption, and re-enters
 * readCache with this object as its continuation. The returned value, which may be the final
 * result or another suspension, goes straight back to the caller.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ss.android.ugc.aweme.story.group.GroupChatWithStoryRepoImpl", f = "GroupChatWithStoryRepoImpl.kt", l = {325, 359}, m = "readCache")
public final class ReadCacheContinuation extends ContinuationImpl {
    // These fields keep readCache's locals, including the cache cursor and a label index, across
    // its suspension points.
    public Object cacheKey;
    public Object groupId;
    public GroupSkylightCache cursor;
    public int labelIndex;
    public Object result;
    public int resumeState;
    public final StoryGroupCache repository;

    public ReadCacheContinuation(StoryGroupCache storyGroupCache, Continuation<? super ReadCacheContinuation> continuation) {
        repository = storyGroupCache;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("GroupChatWithStoryRepoImpl@ed73.readCache$2");
        // The outcome is stored before re-entry so readCache can read it when it resumes.
        result = outcome;
        // High bit marks the call as a resumption of this continuation.
        resumeState |= Integer.MIN_VALUE;
        Object objReadCache = repository.readCache(null, null, this);
        TraceLogger.end("GroupChatWithStoryRepoImpl@ed73.readCache$2");
        return objReadCache;
    }
}
