/*
 * Holds the suspended state of the view model's initLoadCollectionDetail, whose L$ fields keep a
 * collection, a state container and a creation state between suspensions. On resume, invokeSuspend
 * saves the result, flags the label and calls refreshCoverBitmap with this object, so the saved
 * fields reach that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {119, 121}, m = "initLoadCollectionDetail")
public final class InitLoadCollectionDetailContinuation extends ContinuationImpl2 {
    public Object L$0;
    public StoryHighlightCollection L$1;
    public MutableStateContainer L$2;
    public HighlightsCreationState L$3;
    public Object result;
    public int label;
    public final StoryHighlightsCreationVM viewModel;

    public InitLoadCollectionDetailContinuation(StoryHighlightsCreationVM storyHighlightsCreationVM, Continuation<? super InitLoadCollectionDetailContinuation> continuation) {
        super(continuation);
        this.viewModel = storyHighlightsCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsCreationVM@6e8.initLoadCollectionDetail$1");
        this.result = obj;
        // This sets only the sign bit and leaves the stored step in the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        Object refreshCoverBitmap = this.viewModel.refreshCoverBitmap(null, null, this);
        TraceSection.end("StoryHighlightsCreationVM@6e8.initLoadCollectionDetail$1");
        return refreshCoverBitmap;
    }
}
