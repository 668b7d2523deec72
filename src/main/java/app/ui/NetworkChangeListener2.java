/*
 * Retries a failed comment refresh at most once per assem when the network comes back. The status
 * from the previous event is kept in the assem's networkStatus field.
 */
package app.ui;

import com.ss.android.ugc.aweme.lemon.comment.ui.CommentPowerListAssem;

public final class NetworkChangeListener2 implements NetworkChangeObserver {
    public final CommentPowerListAssem assem;

    public NetworkChangeListener2(CommentPowerListAssem commentPowerListAssem) {
        this.assem = commentPowerListAssem;
    }

    @Override
    public final void onEvent(NetworkStatus3 networkStatus) {
        // Once retryCount reaches 1, no further retry happens, but the status is still recorded
        // below.
        if (this.assem.retryCount < 1) {
            boolean isCurrentNetWorkAvailable = NetworkStatus3.NOT_AVAILABLE != networkStatus && NetworkStatus3.FAKE != networkStatus;
            NetworkStatus3 networkStatus3 = this.assem.networkStatus;
            // A null previous status counts as unavailable, so the first event after creation can
            // trigger a retry.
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
                        .append(this.assem.getCommentListVM().curFooterStatus != null ? this.assem.getCommentListVM().curFooterStatus.type : null)
                        .append(" commentListVM.isLoading() = ")
                        .append(this.assem.getCommentListVM().loading));
                CommentPowerListAssem commentPowerListAssem = this.assem;
                boolean z2 = commentPowerListAssem.isPageShow;
                // The footer must show a refresh error with no load in progress. For example, a
                // previous status of null, a current status that is neither NOT_AVAILABLE nor
                // FAKE, the page shown, a REFRESH_ERR footer and no loading all lead to
                // retryRefresh, and retryCount becomes 1.
                boolean isErrorStatus = (commentPowerListAssem.getCommentListVM().curFooterStatus != null ? this.assem.getCommentListVM().curFooterStatus.type : null) == FooterType2.REFRESH_ERR && !this.assem.getCommentListVM().loading;
                if (z2 && isErrorStatus) {
                    this.assem.getCommentListVM().retryRefresh();
                    this.assem.retryCount++;
                }
            }
        }
        // Recorded on every event, so the next one compares against the latest status.
        this.assem.networkStatus = networkStatus;
    }
}
