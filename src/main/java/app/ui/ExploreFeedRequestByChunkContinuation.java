/*
 * Resumption object for a chunked explore feed request. Each resume stores the incoming value in
 * result and sets the sign bit of resultState. It then calls chunkManager.fetchChunk with fixed
 * false, zero and null arguments, passing itself as the last argument, and returns that call's
 * result unchanged. Trace begin and end markers bracket the call under one fixed section name.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;

import kotlin.jvm.functions.Function1;

@SuspendMetadata(
        c = "com.ss.android.ugc.aweme.explore.performance.chunk.ExploreMainTopicChunkProcessRequest",
        f = "ExploreMainTopicChunkProcessRequest.kt",
        m = "exploreFeedRequestByChunk",
        l = {114, 118, 123}
)
public final class ExploreFeedRequestByChunkContinuation extends ContinuationImpl {
    // These fields sit on the continuation object, so any values stored in them persist between
    // resumes of the same request.
    public int label;
    public Object result;
    public int resultState;
    public Object state;
    public Function1 chunkCallback;
    public ExploreAwemeList chunkList;
    public boolean isFirstChunk;
    // The manager whose fetchChunk is re-entered on every resume; it is fixed at construction.
    public final ExploreChunkManager chunkManager;

    public ExploreFeedRequestByChunkContinuation(ExploreChunkManager manager, Continuation<? super ExploreFeedRequestByChunkContinuation> continuation) {
        super((Continuation) continuation);
        this.chunkManager = manager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ExploreMainTopicChunkProcessRequest@d89c.exploreFeedRequestByChunk$1");

        this.result = value;
        int state = this.resultState;
        // OR keeps the existing bits and forces the sign bit, so 1 becomes Integer.MIN_VALUE | 1.
        int newState = state | Integer.MIN_VALUE;
        this.resultState = newState;

        // The continuation passes itself as the final argument, so fetchChunk can resume this same
        // object later.
        Object returnValue = this.chunkManager.fetchChunk(
                false,
                false,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                this
        );

        TraceLogger.end("ExploreMainTopicChunkProcessRequest@d89c.exploreFeedRequestByChunk$1");

        return returnValue;
    }
}
