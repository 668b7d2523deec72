/*
 * Touch gate that asks its pull target on every call whether pull-to-refresh is currently allowed,
 * without caching the answer.
 */
package app.ui;

public final class PullRefreshGuard implements TouchInterceptor2 {
    public final PullRefreshTarget target;

    @Override // X.TouchInterceptor2
    public final boolean canInterceptTouch() {
        return this.target.canPullRefresh();
    }

    public PullRefreshGuard(BottomTabPullTarget pullRefreshTarget) {
        this.target = pullRefreshTarget;
    }
}
