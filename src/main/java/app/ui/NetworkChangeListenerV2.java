/*
 * Retries a failed comment refresh at most once, using scrollRetryCount, when the network returns
 * and the retry-mode setting has bit 2 set. The previous status is stored in the assem's
 * loadingHelper field. Unlike the simpler variant, it also needs the page resumed and not
 * refreshing, items present in both list state and recycler view, and more pages available.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;

import java.util.ArrayList;

public final class NetworkChangeListenerV2 implements NetworkChangeObserver {
    public final CommentPowerListAssem assem;

    public NetworkChangeListenerV2(CommentPowerListAssem commentPowerListAssem) {
        this.assem = commentPowerListAssem;
    }

    @Override
    public final void onEvent(NetworkStatus3 networkStatus) {
        // Bit test on retryMode: 3 & 2 = 2 enables the retry, and 1 & 2 = 0 disables it.
        if ((((Number) CommentNetworkSettings.retryMode.getValue()).intValue() & 2) == 2) {
            if (this.assem.scrollRetryCount < 1) {
                boolean isCurrentNetWorkAvailable = NetworkStatus3.NOT_AVAILABLE != networkStatus && NetworkStatus3.FAKE != networkStatus;
                NetworkStatus3 networkStatus3 = this.assem.loadingHelper;
                // A null previous status counts as unavailable, so the first event can trigger a
                // retry.
                boolean z = networkStatus3 == null || networkStatus3 == NetworkStatus3.NOT_AVAILABLE || networkStatus3 == NetworkStatus3.FAKE;
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("onNetworkChange isLastNetworkUnAvailableOrDefault = ")
                        .append(z)
                        .append(", isCurrentNetworkAvailable = ")
                        .append(isCurrentNetWorkAvailable));
                if (isCurrentNetWorkAvailable && z) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("onNetworkChange isPageShow = ")
                            .append(this.assem.isPageShow).append(" commentListVM.curFooterStatus?.type = ")
                            .append(this.assem.getCommentListVM().getFooterStatus() != null ? this.assem.getCommentListVM().getFooterStatus().type : null)
                            .append(" commentListVM.isLoading() = ")
                            .append(this.assem.getCommentListVM().isLoading()));
                    CommentPowerListAssem commentPowerListAssem = this.assem;
                    // Visible means the page is shown, not mid-refresh and resumed in its
                    // lifecycle.
                    boolean isValidVisible = commentPowerListAssem.isPageShow && !commentPowerListAssem.isRefreshing && LifecycleUtils2.isResumed(commentPowerListAssem);
                    ListState11 state = this.assem.getCommentListVM().listState;
                    // getItems() must return an ArrayList or the cast throws; a null state counts
                    // as no data.
                    boolean hasData = state != null && ((ArrayList) state.getItems()).size() > 0 && this.assem.getRecyclerView().getListItems().size() > 0;
                    boolean isErrorStatus = (this.assem.getCommentListVM().getFooterStatus() != null ? this.assem.getCommentListVM().getFooterStatus().type : null) == LoadStatus8.REFRESH_ERR && !this.assem.getCommentListVM().isLoading() && hasData;
                    // All three conditions and canLoadMore must hold, after which retryRefresh
                    // runs and scrollRetryCount becomes 1, blocking later retries.
                    if (isValidVisible && isErrorStatus && this.assem.getPagingState().canLoadMore) {
                        this.assem.getCommentListVM().retryRefresh();
                        this.assem.scrollRetryCount++;
                    }
                }
            }
        }
        // The status is stored even when the retry-mode bit is off, so it is always current.
        this.assem.loadingHelper = networkStatus;
    }
}
