/*
 * Coroutine body that fetches one page of the series feed through the owner's api, passing the
 * owner's scene and params together with this load key. invoke builds a fresh instance through
 * create and runs invokeSuspend with Unit, so each invocation does exactly one fetch. The body
 * contains no suspension point, so the fetch runs on whatever thread resumes the coroutine,
 * bracketed by a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.series.innerfeed.recommend.InnerFeedRecommendManagerImpl$loadData$result$1", f = "InnerFeedRecommendManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class InnerFeedLoadDataCoroutine extends CoroutineLambda implements Function2 {
  public final SeriesFeedLoader owner;
  public final String loadKey;

  public InnerFeedLoadDataCoroutine(SeriesFeedLoader seriesFeedLoader, String str, CoroutineContinuation continuation) {
    super(2, continuation);
    this.owner = seriesFeedLoader;
    this.loadKey = str;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("InnerFeedRecommendManagerImpl@c31a.loadData$result$1");
    SuspendIntrinsics.getCoroutineSuspended();
    // Rethrows any failure carried in the resume value before the fetch starts.
    ResultUtils.throwOnFailure(obj);
    SeriesFeedLoader seriesFeedLoader = this.owner;
    SeriesFeedResp fetch = seriesFeedLoader.api.fetch(seriesFeedLoader.scene, seriesFeedLoader.params, this.loadKey);
    // A null response is turned into IllegalStateException, so callers receive either a non-null
    // SeriesFeedResp or an exception.
    if (fetch == null) {
      throw new IllegalStateException("result is null");
    }
    TraceLogger.end("InnerFeedRecommendManagerImpl@c31a.loadData$result$1");

    return fetch;
  }

  @Override
  public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
    // Copies owner and loadKey into a new instance bound to the given continuation, so each run
    // has its own state.
    return (CoroutineContinuation<Unit>) (CoroutineContinuation) new InnerFeedLoadDataCoroutine(this.owner, this.loadKey, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((InnerFeedLoadDataCoroutine) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }
}
