/*
 * Continuation for a suspending cacheCollections call on the highlights service. When resumed, it
 * stores the incoming value and sets the sign bit of stateFlags. It then calls cacheCollections
 * again with itself as continuation and returns that call's result inside a begin/end trace pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsService;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsService",
        f = "StoryHighlightsService.kt", l = {124}, m = "cacheCollections")
public final class CacheCollectionsContinuation2 extends SuspendContinuationImpl {
    public final StoryHighlightsService service;
    public Object savedResult;
    public int stateFlags;

    public CacheCollectionsContinuation2(StoryHighlightsService service,
                                         Continuation<? super CacheCollectionsContinuation2> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StoryHighlightsService@b112.cacheCollections$1");
        this.savedResult = result;
        // Only bit 31 is set by this OR; lower bits are preserved, so 0 becomes 0x80000000.
        this.stateFlags |= Integer.MIN_VALUE;
        Object res = service.cacheCollections(null, this);
        TraceLogger.end("StoryHighlightsService@b112.cacheCollections$1");
        return res;
    }
}
