/*
 * Holds the suspended state of onGalleryImageSelected, with a state container and a cover
 * selection saved in L$0 and L$1. On resume, it stores the result, flags the label and re-enters
 * setCoverFromUri with itself, so those saved fields reach that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {559}, m = "onGalleryImageSelected")
public final class OnGalleryImageSelectedContinuation extends ContinuationImpl2 {
    public MutableStateContainer L$0;
    public CoverSelection L$1;
    public Object result;
    public int label;
    public final StoryHighlightsCreationVM viewModel;

    public OnGalleryImageSelectedContinuation(StoryHighlightsCreationVM storyHighlightsCreationVM, Continuation<? super OnGalleryImageSelectedContinuation> continuation) {
        super(continuation);
        this.viewModel = storyHighlightsCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsCreationVM@6e8.onGalleryImageSelected$1");
        this.result = obj;
        // Setting the sign bit leaves the saved step in the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object coverFromUri = this.viewModel.setCoverFromUri(null, null, this);
        TraceSection.end("StoryHighlightsCreationVM@6e8.onGalleryImageSelected$1");
        return coverFromUri;
    }
}
