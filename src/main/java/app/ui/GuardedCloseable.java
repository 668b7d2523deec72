/*
 * Wraps a PopupView2 and forwards close and refresh to it only while the public closed flag is
 * false. setDismissible is ignored and never reaches the delegate.
 */
package app.ui;

public final class GuardedCloseable implements PopupView2 {
    public final PopupView2 delegate;

    public boolean closed;

    public GuardedCloseable(PopupView2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setDismissible(boolean removable) {}

    @Override
    public void close() {
        if (this.closed) return;
        delegate.close();
    }

    @Override
    public void refresh() {
        if (this.closed) return;
        delegate.refresh();
    }
}
