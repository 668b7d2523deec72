/*
 * Suspend continuation for exploreFeedRequestByChunk. Its fields hold the request, the resumed
 * value and the state that the suspended call keeps across its suspension points. When resumed,
 * invokeSuspend stores the value, sets the top bit of labelBits and re-enters
 * exploreFeedRequestByChunk with placeholder arguments and this continuation. The call is wrapped
 * in trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse;

import kotlin.jvm.functions.Function1;

/**
 * ExploreTopicFeedChunkProcessRequest.exploreFeedRequestByChunk 的挂起续体。
 */
@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.explore.performance.chunk.ExploreTopicFeedChunkProcessRequest",
        f = "ExploreTopicFeedChunkProcessRequest.kt",
        l = {101, 105, 109},
        m = "exploreFeedRequestByChunk")
public final class ExploreFeedChunkContinuation extends SuspendContinuationImpl {
  public final ExploreTopicFeedChunkProcessRequest request;
  public Object result;
  public int labelBits;
  public Function1 callback;
  public ExploreTopicAwemeListResponse response;
  public Object state;

  public ExploreFeedChunkContinuation(ExploreTopicFeedChunkProcessRequest request, Continuation<? super ExploreFeedChunkContinuation> continuation) {
    super(continuation);
    this.request = request;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin(
            "ExploreTopicFeedChunkProcessRequest@8a90.exploreFeedRequestByChunk$1");
    this.result = value;
    // The sign bit marks this as a resumption. The method then reads its saved state from this
    // object instead of the null and zero arguments passed below.
    this.labelBits |= Integer.MIN_VALUE;
    Object requestResult = this.request.exploreFeedRequestByChunk(null, 0L, null, null, null, null, null, this);
    TraceLogger.end(
            "ExploreTopicFeedChunkProcessRequest@8a90.exploreFeedRequestByChunk$1");
    return requestResult;
  }
}
