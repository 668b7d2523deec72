/*
 * Saves the suspended state of the deleteCollection flow of StoryHighlightsMyDataManager. Each
 * resume stores the incoming value in result, flags label and calls deleteHighlight again with
 * this object. collectionId and response keep the id and the StoryHighlightDeleteResponse across
 * suspensions. Whatever deleteHighlight returns, a result or the suspended marker, is passed back
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightDeleteResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {352, 357}, m = "deleteCollection")
public final class DeleteCollectionContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public Object collectionId;
    public StoryHighlightDeleteResponse response;
    public final StoryHighlightsMyDataManager manager;

    public DeleteCollectionContinuation2(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super DeleteCollectionContinuation2> ks) {
        super((Continuation) ks);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsMyDataManager@3b8f.deleteCollection$1");
        this.result = obj;
        // The sign bit tells deleteHighlight this is a resume; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        Object deleteCollection = manager.deleteHighlight(null, this);
        TraceSection.end("StoryHighlightsMyDataManager@3b8f.deleteCollection$1");
        return deleteCollection;
    }
}
