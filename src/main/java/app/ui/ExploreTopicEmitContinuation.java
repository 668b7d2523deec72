/*
 * Suspend continuation for the refresh collector's emit. When resumed, invokeSuspend stores the
 * value in data, sets the top bit of labelBits, and calls handleResponse with a null response and
 * itself, inside trace markers. The response field holds state saved across the suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse;

/**
 * ExploreTopicGeneralFeedListViewModel 刷新时收集器 emit 的挂起续体。
 */
@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel$onRefresh$2$2",
        f = "ExploreTopicGeneralFeedListViewModel.kt",
        l = {510},
        m = "emit")
public final class ExploreTopicEmitContinuation extends SuspendContinuationImpl {
  public final ChunkResponseCollector collector;
  public Object data;
  public int labelBits;
  public ExploreTopicAwemeListResponse response;

  public ExploreTopicEmitContinuation(ChunkResponseCollector collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin(
            "ExploreTopicGeneralFeedListViewModel@1fa4.onRefresh$2$2$emit$1");
    this.data = value;
    // The sign bit tells handleResponse that it is being resumed, so it takes its state from this
    // continuation rather than from the null argument.
    this.labelBits |= Integer.MIN_VALUE;
    Object result = this.collector.handleResponse(null, this);
    TraceLogger.end(
            "ExploreTopicGeneralFeedListViewModel@1fa4.onRefresh$2$2$emit$1");
    return result;
  }
}
