/*
 * Single-method callback that LoadMoreAdapterWrapper calls when more items should be loaded.
 */
package app.ui;

public interface OnLoadMoreListener {

    void onLoadMore();
}
