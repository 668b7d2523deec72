/*
 * Holds the suspension state for the member-cache read on StoryGroupCache. When the coroutine
 * resumes, invokeSuspend stores the outcome, flags the resumption, and re-enters readMemberPreload
 * with this object as its continuation. The value it returns, which may be the final result or
 * another suspension, is handed straight back.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ss.android.ugc.aweme.story.group.GroupChatWithStoryRepoImpl", f = "GroupChatWithStoryRepoImpl.kt", l = {412}, m = "readMemberCache")
public final class ReadMemberCacheContinuation extends ContinuationImpl {
    // The group id and member list are kept across the suspension point.
    public Object groupId;
    public Object memberList;
    public Object result;
    public int resumeState;
    public final StoryGroupCache repo;

    public ReadMemberCacheContinuation(StoryGroupCache storyGroupCache, Continuation<? super ReadMemberCacheContinuation> continuation) {
        repo = storyGroupCache;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("GroupChatWithStoryRepoImpl@ed73.readMemberCache$1");
        result = outcome;
        // High bit marks the call as a resumption of this continuation.
        resumeState |= Integer.MIN_VALUE;
        // The re-entry targets readMemberPreload, even though the trace label names
        // readMemberCache.
        Object objReadMemberPreload = repo.readMemberPreload(null, null, this);
        TraceLogger.end("GroupChatWithStoryRepoImpl@ed73.readMemberCache$1");
        return objReadMemberPreload;
    }
}
