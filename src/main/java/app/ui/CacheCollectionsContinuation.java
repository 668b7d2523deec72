/*
 * Resume state for the manager's suspending cacheCollections call. It keeps the last result and a
 * label, and calls cacheCollections again when the coroutine resumes.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = 155, m = "cacheCollections")
public final class CacheCollectionsContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final /* synthetic */ StoryHighlightsMyDataManager manager;

    public CacheCollectionsContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super CacheCollectionsContinuation> continuation) {
        super(continuation);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.cacheCollections$1");
        this.result = obj;
        // Setting the top bit marks this object as resumed, so by the Kotlin coroutine convention
        // cacheCollections reuses it and reads result instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        Object cacheCollections = this.manager.cacheCollections(null, this);
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.cacheCollections$1");
        return cacheCollections;
    }
}
