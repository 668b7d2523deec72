/*
 * Consumer that ignores the received value and clears the manager's isFiltering flag, between
 * TraceLogger begin and end calls with matching labels.
 */
package app.ui;

public final class RecentGidFilterConsumer<T> implements Consumer2 {

  public final FeedRecentGidFilterManager manager;

  public RecentGidFilterConsumer(FeedRecentGidFilterManager manager) {
    this.manager = manager;
  }

  @Override
  public final void accept(Object obj) {
    TraceLogger.begin("FeedRecentGidFilterManager@757c.filterFYPByRecentGidAsync$task$3");
    this.manager.isFiltering = false;
    TraceLogger.end("FeedRecentGidFilterManager@757c.filterFYPByRecentGidAsync$task$3");
  }
}
