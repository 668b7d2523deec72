/*
 * Holds the suspended state of loadCollectionDetail. Its eight L$ slots carry a collection, a
 * preview, the creation state, a detail result, a cover type and a state container between
 * suspensions. On resume, invokeSuspend records the result, flags the label and re-enters
 * loadHighlightDetail with itself as the continuation, returning whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {197, 227}, m = "loadCollectionDetail")
public final class LoadCollectionDetailContinuation extends ContinuationImpl2 {
    public Object L$0;
    public StoryHighlightCollection L$1;
    public StoryHighlightAwemePreview L$2;
    public HighlightsCreationState L$3;
    public CollectionDetailResult L$4;
    public Object L$5;
    public StoryHighlightCollection.CoverType L$6;
    public MutableStateContainer L$7;
    public Object result;
    public int label;
    public final StoryHighlightsCreationVM viewModel;

    public LoadCollectionDetailContinuation(StoryHighlightsCreationVM storyHighlightsCreationVM, Continuation<? super LoadCollectionDetailContinuation> continuation) {
        super(continuation);
        this.viewModel = storyHighlightsCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsCreationVM@6e8.loadCollectionDetail$1");
        this.result = obj;
        // Only the sign bit is added, so the resume step in the lower bits is unchanged.
        this.label |= Integer.MIN_VALUE;
        Object loadHighlightDetail = this.viewModel.loadHighlightDetail(null, null, this);
        TraceSection.end("StoryHighlightsCreationVM@6e8.loadCollectionDetail$1");
        return loadHighlightDetail;
    }
}
