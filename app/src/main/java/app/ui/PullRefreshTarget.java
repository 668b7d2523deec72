/*
 * Lets a view ask whether pull-to-refresh is allowed now, then trigger it with a reason.
 */
package app.ui;

public interface PullRefreshTarget {
    boolean canPullRefresh();

    void requestRefresh(ForwardedReason reason);
}
