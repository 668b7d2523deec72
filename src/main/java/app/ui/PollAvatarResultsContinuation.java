/*
 * Suspended-call frame for the view model's pollForAvatarResults. Each resumption records the
 * incoming value, marks the frame as resumed and re-enters that method inside a trace section;
 * draft and pollCount keep their values between suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM", f = "StoryThoughtAvatarCreationVM.kt", l = {1092,
        1097}, m = "pollForAvatarResults")
public final class PollAvatarResultsContinuation extends SuspendContinuationImpl {
    public Object draft;
    public int pollCount;
    public Object result;
    public int label;
    public final StoryThoughtAvatarCreationVM viewModel;

    public PollAvatarResultsContinuation(StoryThoughtAvatarCreationVM storyThoughtAvatarCreationVM, CoroutineContinuation<? super PollAvatarResultsContinuation> continuation) {
        super(continuation);
        this.viewModel = storyThoughtAvatarCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryThoughtAvatarCreationVM@cb29.pollForAvatarResults$1");
        this.result = obj;
        // The sign bit of label tells the called method this is a resumption, so it reuses this
        // frame instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first argument and this object as the continuation.
        Object pollForAvatarResults = this.viewModel.pollForAvatarResults(null, this);
        TraceLogger.end("StoryThoughtAvatarCreationVM@cb29.pollForAvatarResults$1");
        return pollForAvatarResults;
    }
}
