/*
 * Continuation object for the manager's suspending getCollectionsForAweme. invokeSuspend records
 * the resumed value, flags the resume in label and calls getCollectionsForAweme again with itself,
 * inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = 300, m = "getCollectionsForAweme")
public final class GetCollectionsForAwemeContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final /* synthetic */ StoryHighlightsMyDataManager manager;

    public GetCollectionsForAwemeContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super GetCollectionsForAwemeContinuation> continuation) {
        super(continuation);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.getCollectionsForAweme$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null is passed for the first argument. With the resume bit set, the call works from this
        // object's saved state, and its return value goes back unchanged.
        Object collectionsForAweme = this.manager.getCollectionsForAweme(null, this);
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.getCollectionsForAweme$1");
        return collectionsForAweme;
    }
}
