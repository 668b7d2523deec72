/*
 * Continuation run after a load-more chunk request finishes, taking its result as an observable
 * request. On a null result the page is put into an error and empty state. Otherwise a
 * MixLoadMoreCallback built from the nine stored collaborators is subscribed, so responses reach
 * that callback with the same queue, running flag and loader. A trace section wraps the whole
 * step.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class MixLoadMoreTask<TTaskResult, TContinuationResult>
    implements TaskContinuation {
  public final Context context;

  public final SearchBffParser params;

  public final MixPageViewModel viewModel;

  public final SearchTraceStats config;

  public final MixSearchLoadMoreLoader loader;

  public final SearchRequest2 repo;

  public final Map<String, Object> extraParams;

  public final LinkedBlockingQueue<Deferred<LoadMoreChunk>> queue;

  public final BooleanHolder runningFlag;

  public MixLoadMoreTask(
      Context context,
      SearchBffParser params,
      MixPageViewModel viewModel,
      SearchTraceStats config,
      MixSearchLoadMoreLoader loader,
      SearchRequest2 repo,
      Map<String, Object> extraParams,
      LinkedBlockingQueue<Deferred<LoadMoreChunk>> queue,
      BooleanHolder runningFlag) {
    this.context = context;
    this.params = params;
    this.viewModel = viewModel;
    this.config = config;
    this.loader = loader;
    this.repo = repo;
    this.extraParams = extraParams;
    this.queue = queue;
    this.runningFlag = runningFlag;
  }

  @Override
  public final Object then(TaskExecutor9 p0) {
    TraceLogger.begin("EcVSearchLoadMoreRepo@6c0a.doLoadMoreChunkRequest$1$4");
    ObservableRequest response = (ObservableRequest) p0.getResult();
    if (response == null) {
      Throwable error = new Throwable("Response null error");
      if (p0.getError() != null && p0.getError().getMessage() != null
          && p0.getError().getMessage().length() > 0) {
        error = new Throwable(String.valueOf(p0.getError().getMessage()));
      }

      // Same page outcome as the callback's failure path, but the performance monitor is not
      // closed here.
      viewModel.loadStatus.postValue(LoadStatus2.ERROR.getValue());
      viewModel.setState(new EmptyState8());
    } else {
      SearchRequest2 repo = this.repo;
      MixPageViewModel viewModel = this.viewModel;
      LinkedBlockingQueue<Deferred<LoadMoreChunk>> queue = this.queue;
      BooleanHolder runningFlag = this.runningFlag;
      SearchTraceStats config = this.config;
      MixSearchLoadMoreLoader loader = this.loader;
      Context context = this.context;
      SearchBffParser params = this.params;
      Map<String, Object> extraParams = this.extraParams;
      response.subscribe(new MixLoadMoreCallback(context, params, viewModel, config, loader, repo, extraParams, queue, runningFlag));
    }

    TraceLogger.end("EcVSearchLoadMoreRepo@6c0a.doLoadMoreChunkRequest$1$4");
    // Returns the task it was given, so chaining passes the same result and error along.
    return p0;
  }
}
