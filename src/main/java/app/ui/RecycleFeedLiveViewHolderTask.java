/*
 * Shared task that, inside a trace section, clears the cache held by
 * BaseFeedLiveViewHolder.cacheLazy and the SubscribeUtils3 cache. Any throwable is rethrown unless
 * ExceptionFilter decides to swallow it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.BaseFeedLiveViewHolder;

public final class RecycleFeedLiveViewHolderTask implements Runnable {
  public static final RecycleFeedLiveViewHolderTask INSTANCE = new RecycleFeedLiveViewHolderTask();

  @Override
  public final void run() {
    TraceSection.begin("LiveHelper@daf7.recycleFeedLiveViewHolder$1");

    try {
      BaseFeedLiveViewHolder.cacheLazy.getValue().clear();
      SubscribeUtils3.cache.clear();
    } catch (Throwable t) {
      if (!ExceptionFilter.shouldSwallow(t)) {
        throw t;
      }
    }

    TraceSection.end("LiveHelper@daf7.recycleFeedLiveViewHolder$1");
  }
}
