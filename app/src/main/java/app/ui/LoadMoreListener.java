/*
 * GridScrollListener2 calls the single method onLoadMore when a forward scroll nears the end of
 * its list.
 */
package app.ui;

public interface LoadMoreListener {
    void onLoadMore();
}
