/*
 * Holds the suspended state of the view model's createCollection step. When the coroutine resumes,
 * invokeSuspend stores the result, flags the label and re-enters createHighlight with this same
 * object, so L$0 and label carry state between suspensions.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = {284, 299}, m = "createCollection")
public final class CreateCollectionContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final StoryHighlightsCreationVM viewModel;

    public CreateCollectionContinuation(StoryHighlightsCreationVM storyHighlightsCreationVM, Continuation continuation) {
        super(continuation);
        this.viewModel = storyHighlightsCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsCreationVM@6e8.createCollection$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the step index kept in the lower
        // bits survives unchanged.
        this.label |= Integer.MIN_VALUE;
        Object createHighlight = this.viewModel.createHighlight(null, this);
        TraceSection.end("StoryHighlightsCreationVM@6e8.createCollection$1");
        return createHighlight;
    }
}
