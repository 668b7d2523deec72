/*
 * Observer of a load-more response stream. Each non-null emission becomes a detached
 * chunk-processing job, and failure and completion are mapped onto the page view model's state. It
 * holds the same nine collaborators as the task that subscribes it and passes them on to each job.
 * That way the pending-chunk queue and the running flag stay shared across the whole load-more
 * pass.
 */
package app.ui;

import android.content.Context;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class MixLoadMoreCallback implements ChunkObserver {
  public final Context context;

  public final SearchBffParser params;

  public final MixPageViewModel viewModel;

  public final SearchTraceStats config;

  public final MixSearchLoadMoreLoader loader;

  public final SearchRequest2 repo;

  public final Map<String, Object> extraParams;

  public final LinkedBlockingQueue<Deferred<LoadMoreChunk>> queue;

  public final BooleanHolder runningFlag;

  public MixLoadMoreCallback(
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
  public final void onNext(Object result) {
    // Null emissions are skipped without any state change.
    n response = (n) result;
    if (response != null) {
      SearchRequest2 repo = this.repo;
      MixPageViewModel viewModel = this.viewModel;
      LinkedBlockingQueue<Deferred<LoadMoreChunk>> queue = this.queue;
      BooleanHolder runningFlag = this.runningFlag;
      SearchTraceStats config = this.config;
      MixSearchLoadMoreLoader loader = this.loader;
      Context context = this.context;
      SearchBffParser params = this.params;
      Map<String, Object> extraParams = this.extraParams;
      // Drop responses that belong to a different search cursor.
      if (repo.cursor.length() > 0 && !viewModel.matchesCursor(repo.cursor)) {
        return;
      }

      // An empty cursor skips the check above, so every emission is accepted. The job gets the raw
      // emission plus every collaborator and is launched detached, so onNext returns without
      // waiting for it.
      LoadMoreChunkContinuation job = new LoadMoreChunkContinuation(queue, runningFlag, config, loader,
          viewModel, context, params, response, extraParams, null);
      CoroutineLauncher6.launchDetached(job);
    }
  }

  @Override
  public final void onFailed(Throwable e) {
    viewModel.loadStatus.postValue(LoadStatus2.ERROR.getValue());
    viewModel.setState(new EmptyState8());
    // After the page is moved to error, closes the load-more monitor entry keyed by the stats
    // object's hash code, passing TRUE.
    MixLoadMorePerfMonitor.endMonitor(config.hashCode(), Boolean.TRUE);
  }

  @Override
  public final void onComplete() {
    viewModel.setState(CompleteState.INSTANCE);
  }
}
