/*
 * Adapts an AnimationStartListener to DoneListener by forwarding onDone to it; onDone dereferences
 * the delegate, so it must be non-null.
 */
package app.ui;

public final class DelegatingListener implements DoneListener {
    public final DoneListener delegate;

    public DelegatingListener(AnimationStartListener animationStartListener) {
        this.delegate = animationStartListener;
    }

    @Override // app.ui.DoneListener
    public final void onDone() {
        this.delegate.onDone();
    }
}
