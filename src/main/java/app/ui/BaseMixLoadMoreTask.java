/*
 * Continuation run after a load-more chunk request finishes. It reads the task result as an
 * observable request and then either marks the page as failed or subscribes a search subscriber to
 * it. All nine constructor arguments are stored unchanged and passed on to that subscriber. The
 * queue of pending chunks and the running flag therefore belong to the caller and are shared with
 * the subscriber. A trace section is opened on entry and closed before returning.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class BaseMixLoadMoreTask<TTaskResult, TContinuationResult>
    implements TaskContinuation {
  public final Context context;

  public final SearchBffParser params;

  public final MixPageViewModel viewModel;

  public final SearchTraceStats config;

  public final MixSearchLoader2 loader;

  public final SearchRequest2 repo;

  public final Map<String, Object> extraParams;

  /**
   * Handed on as the same instance, so chunks queued by the subscriber are visible to whoever
   * created this task.
   */
  public final LinkedBlockingQueue<Deferred<LoadMoreChunk>> queue;

  public final BooleanHolder runningFlag;

  public BaseMixLoadMoreTask(
      Context context,
      SearchBffParser params,
      MixPageViewModel viewModel,
      SearchTraceStats config,
      SearchRequest2 repo,
      MixSearchLoader2 loader,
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
    TraceLogger.begin("BaseMixLoadMoreRepo@9cb2.doLoadMoreChunkRequest$1$2");
    final ObservableRequest response = (ObservableRequest) p0.getResult();
    // A null result means there is nothing to observe. The load status is posted as error, and the
    // view model falls back to an empty state.
    if (response == null) {
      Throwable error = new Throwable("Response null error");
      if (p0.getError() != null && p0.getError().getMessage() != null) {
        final String message = p0.getError().getMessage();
        if (message.length() > 0) {
          error = new Throwable(String.valueOf(p0.getError().getMessage()));
        }
      }

      this.viewModel.loadStatus.postValue(LoadStatus2.ERROR.getValue());
      this.viewModel.setState(new EmptyState8());
    } else {
      final SearchRequest2 repo = this.repo;
      final MixPageViewModel viewModel = this.viewModel;
      final LinkedBlockingQueue<Deferred<LoadMoreChunk>> queue = this.queue;
      final BooleanHolder runningFlag = this.runningFlag;
      final SearchTraceStats config = this.config;
      final MixSearchLoader2 loader = this.loader;
      final Context context = this.context;
      final SearchBffParser params = this.params;
      final Map<String, Object> extraParams = this.extraParams;
      response.subscribe(new MixSearchSubscriber(context, params, viewModel, config, repo, loader, extraParams, queue, runningFlag));
    }

    TraceLogger.end("BaseMixLoadMoreRepo@9cb2.doLoadMoreChunkRequest$1$2");
    // Returns the incoming task itself rather than a new value, so a chained continuation sees the
    // same result and error.
    return p0;
  }
}
