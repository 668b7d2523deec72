/*
 * Keeps the suspended state of reorderCollections in StoryHighlightsMyDataManager. Each resume
 * stores the delivered value in result, flags label and re-enters reorderCollections with this
 * object. The collections and ids fields persist across suspensions, and the return value, final
 * or the suspended marker, goes back unchanged inside a TraceSection.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {370, 375}, m = "reorderCollections")
public final class ReorderCollectionsContinuation extends ContinuationImpl {
    public Object collections;
    public Object result;
    public int label;
    public Object ids;
    public final StoryHighlightsMyDataManager manager;

    public ReorderCollectionsContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super ReorderCollectionsContinuation> ks) {
        super((Continuation) ks);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsMyDataManager@3b8f.reorderCollections$1");
        this.result = obj;
        // Sign bit set marks a resume; the lower bits keep the step reached.
        this.label |= Integer.MIN_VALUE;
        Object reorderCollections = manager.reorderCollections(null, null, this);
        TraceSection.end("StoryHighlightsMyDataManager@3b8f.reorderCollections$1");
        return reorderCollections;
    }
}
