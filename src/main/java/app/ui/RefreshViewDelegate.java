/*
 * Narrows a RefreshableView2 to the RefreshView methods by forwarding each call to it. The
 * listener setters are not overridden, so they fall back to the interface defaults, which ignore
 * the listener.
 */
package app.ui;

public final class RefreshViewDelegate implements RefreshView {

    public final RefreshView delegate;

    public RefreshViewDelegate(RefreshableView2 refreshView) {
        delegate = refreshView;
    }

    @Override
    public final boolean isRefreshing() {
        return delegate.isRefreshing();
    }

    @Override
    public final void setProgressViewOffset(int offset, int duration) {
        delegate.setProgressViewOffset(offset, duration);
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        delegate.setRefreshing(refreshing);
    }
}
