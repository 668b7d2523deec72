/*
 * Resume state for the view model's suspending preview-list load. Each resume records the result,
 * flags label and re-enters fetchAvailableAwemes with this object. That method's return value,
 * which may be the suspended marker, is passed back.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = 138, m = "loadAwemePreviewList")
public final class AwemePreviewListContinuation extends SuspendContinuationImpl {
    /**
     * Slot for an AwemePreviewListState kept across a suspension; this class never writes it.
     */
    public AwemePreviewListState L$0;
    /**
     * Suspension point reached; fetchAvailableAwemes reads it when it is re-entered.
     */
    public int label;
    public Object result;
    public final StoryHighlightsCreationVM this$0;

    public AwemePreviewListContinuation(StoryHighlightsCreationVM storyHighlightsCreationVM, Continuation<? super AwemePreviewListContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = storyHighlightsCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsCreationVM@6e8.loadAwemePreviewList$1");
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object access$fetchAvailableAwemes = this.this$0.fetchAvailableAwemes(this);
        TraceLogger.end("StoryHighlightsCreationVM@6e8.loadAwemePreviewList$1");
        return access$fetchAvailableAwemes;
    }
}
