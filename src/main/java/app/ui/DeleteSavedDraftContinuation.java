/*
 * Suspended-call frame for the view model's deleteSavedDraftWhenPublish: each resumption stores
 * the incoming value in result and re-enters that method with this object as its continuation. The
 * draft and label fields carry progress between suspensions, and the trace section wraps each
 * re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM", f = "StoryThoughtAvatarCreationVM.kt", l = {1186,
        1187}, m = "deleteSavedDraftWhenPublish")
public final class DeleteSavedDraftContinuation extends SuspendContinuationImpl {
    public StoryThoughtDraft draft;
    public Object result;
    public int label;
    public final StoryThoughtAvatarCreationVM viewModel;

    public DeleteSavedDraftContinuation(StoryThoughtAvatarCreationVM storyThoughtAvatarCreationVM, CoroutineContinuation<? super DeleteSavedDraftContinuation> continuation) {
        super(continuation);
        this.viewModel = storyThoughtAvatarCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryThoughtAvatarCreationVM@cb29.deleteSavedDraftWhenPublish$1");
        this.result = obj;
        // Setting the sign bit of label marks the frame as resumed, so the called method can tell
        // a resumption from a fresh call and reuse this object.
        this.label |= Integer.MIN_VALUE;
        Object deleteSavedDraftWhenPublish = this.viewModel.deleteSavedDraftWhenPublish(this);
        TraceLogger.end("StoryThoughtAvatarCreationVM@cb29.deleteSavedDraftWhenPublish$1");
        return deleteSavedDraftWhenPublish;
    }
}
