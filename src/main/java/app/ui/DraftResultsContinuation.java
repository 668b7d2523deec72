/*
 * Resumption object for StoryThoughtDraftViewModel.refreshResults. When resumed, it records the
 * incoming result, marks label and calls refreshResults again with itself, inside a named trace
 * section whose begin and end names match.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftViewModel;

@DebugMetadata(f = "StoryThoughtDraftViewModel.kt", l = {168, 172, 175, 177}, c = "com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftViewModel", m = "requestDraftResults")
public final class DraftResultsContinuation extends ContinuationImpl2 {

    public final StoryThoughtDraftViewModel viewModel;
    public Object data;
    public Object result;
    public int label;
    public StoryThoughtDraftCache2 data2;
    public Object savedItem;
    public Object savedValue;

    public DraftResultsContinuation(StoryThoughtDraftViewModel storyThoughtDraftViewModel, Continuation<? super DraftResultsContinuation> ks) {
        super((Continuation<Object>)ks);
        this.viewModel = storyThoughtDraftViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("StoryThoughtDraftViewModel@35b7.requestDraftResults$1");
        this.result = value;
        // OR-ing in the sign bit leaves the low bits of label, the resume point, untouched.
        this.label |= Integer.MIN_VALUE;
        // Whatever refreshResults returns is passed straight back to the caller.
        Object draftResults = this.viewModel.refreshResults(null, this);
        TraceSection.end("StoryThoughtDraftViewModel@35b7.requestDraftResults$1");
        return draftResults;
    }
}
