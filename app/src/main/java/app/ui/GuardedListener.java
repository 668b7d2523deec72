/*
 * Wraps another GiftEventListener2 and forwards attachTo only while the public closed flag is
 * false. Once the flag is set, each call is dropped without reaching the delegate.
 */
package app.ui;

public final class GuardedListener implements GiftEventListener2 {
    public final GiftEventListener2 delegate;

    public boolean closed;

    public GuardedListener(GiftEventListener2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void attachTo(DataEvent eventSource) {
        if (this.closed) return;
        delegate.attachTo(eventSource);
    }
}
