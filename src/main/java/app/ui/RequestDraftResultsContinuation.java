/*
 * Suspended-call frame for the view model's requestDraftResults. On each resumption it stores the
 * incoming value, sets the resumed marker in label and re-enters the method inside a trace
 * section; the draft and result fields keep intermediate values between the method's suspension
 * points.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM", f = "StoryThoughtAvatarCreationVM.kt", l = {1332,
        1336, 1339, 1341}, m = "requestDraftResults")
public final class RequestDraftResultsContinuation extends SuspendContinuationImpl {
    public Object draftResults;
    public Object tempDrafts;
    public Object tempResults;
    public StoryThoughtDraft draftHolder;
    public Object result;
    public int label;
    public final StoryThoughtAvatarCreationVM viewModel;

    public RequestDraftResultsContinuation(StoryThoughtAvatarCreationVM storyThoughtAvatarCreationVM, CoroutineContinuation<? super RequestDraftResultsContinuation> continuation) {
        super(continuation);
        this.viewModel = storyThoughtAvatarCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryThoughtAvatarCreationVM@cb29.requestDraftResults$1");
        this.result = obj;
        // The sign bit lets the called method recognise a resumed frame and reuse this object.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null first argument and this object as the continuation.
        Object requestDraftResults = this.viewModel.requestDraftResults(null, this);
        TraceLogger.end("StoryThoughtAvatarCreationVM@cb29.requestDraftResults$1");
        return requestDraftResults;
    }
}
