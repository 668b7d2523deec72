/*
 * Implements LoadMoreListener with an empty onLoadMore, so load-more requests have no effect.
 */
package app.ui;

public final class NoOpUpdateListener implements LoadMoreListener {
  @Override
  public final void onLoadMore() {}
}
