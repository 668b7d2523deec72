/*
 * Holds the resume state for the view model's suspending delete call. When resumed, invokeSuspend
 * stores the incoming result, marks label and calls deleteHighlight again with itself, so that
 * method can continue from the step recorded in label. Whatever deleteHighlight returns, including
 * the suspended marker, is passed back unchanged.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM", f = "StoryHighlightsCreationVM.kt", l = 426, m = "deleteCollection")
public final class DeleteCollectionContinuation extends ContinuationImpl {
    /**
     * Records which suspension point deleteHighlight reached; that method reads it back when it is
     * re-entered.
     */
    public int label;
    public Object result;
    public final StoryHighlightsCreationVM this$0;

    public DeleteCollectionContinuation(StoryHighlightsCreationVM storyHighlightsCreationVM, Continuation<? super DeleteCollectionContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = storyHighlightsCreationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsCreationVM@6e8.deleteCollection$1");
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object deleteHighlight = this.this$0.deleteHighlight(this);
        TraceLogger.end("StoryHighlightsCreationVM@6e8.deleteCollection$1");
        return deleteHighlight;
    }
}
