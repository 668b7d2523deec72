/*
 * Mutable counters and timestamps for one load-more measurement; the index starts at -1 and every
 * count and time at zero.
 */
package app.ui;

public final class LoadMoreState2 {
  public final String eventName = "load_more_mix";
  public final String pageName = "shop_search_result";
  public int monitorIndex = -1;

  public long totalCount = 0L;

  public long loadCount = 0L;

  public long lastOffset = 0L;

  public long startTime = 0L;

  public long requestStartTime = 0L;

  public long responseTime = 0L;
}
