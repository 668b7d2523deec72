/*
 * Load-more callback that asks its page for the next page only while the page state's canLoadMore
 * flag is set; otherwise the call does nothing.
 */
package app.ui;

public final class AutoLoadListener implements LoadMoreCallback {
    public final MusicCollectionPage page;

    @Override
    public final void onLoadMore() {
        MusicCollectionPage musicCollectionPage = page;
        boolean canLoadMore = musicCollectionPage.pageState.canLoadMore;
        if (canLoadMore) {
            musicCollectionPage.loadNextPage();
        }
    }

    public AutoLoadListener(MusicCollectionPage musicCollectionPage) {
        page = musicCollectionPage;
    }
}
