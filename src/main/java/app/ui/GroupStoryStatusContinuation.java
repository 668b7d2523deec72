/*
 * Holds the suspended state of the group story status fetch: the resumed value in rawResult and
 * the step counter in label. On resumption invokeSuspend stores the value, sets the flag bit, and
 * calls fetchGroupStoryStatus again with two nulls and itself, so that call can read the stored
 * state; whatever it returns is passed back unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.impl.story.GroupChatStoryFeatureImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.saas.host.impl.story.GroupChatStoryFeatureImpl", f = "GroupChatStoryFeatureImpl.kt", l = 32, m = "fetchGroupStoryStatus")
public final class GroupStoryStatusContinuation extends SuspendContinuationImpl {
    public Object rawResult;
    public int label;
    public final GroupChatStoryFeatureImpl impl;

    public GroupStoryStatusContinuation(GroupChatStoryFeatureImpl groupChatStoryFeatureImpl, Continuation<? super GroupStoryStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = groupChatStoryFeatureImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupChatStoryFeatureImpl@8be3.fetchGroupStoryStatus$1");
        this.rawResult = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object status = this.impl.fetchGroupStoryStatus(null, null, this);
        TraceLogger.end("GroupChatStoryFeatureImpl@8be3.fetchGroupStoryStatus$1");
        return status;
    }
}
