/*
 * Forwards each of the four StateCallback7 events, with its argument, unchanged to the callback
 * given at construction.
 */
package app.ui;

public final class DelegatingStateCallback implements StateCallback7 {
    public final StateCallback7 delegate;

    public DelegatingStateCallback(StateCallback7 delegate) {
        // The delegate is never replaced, and a null one is stored as is, so every forwarded call
        // would then fail.
        this.delegate = delegate;
    }

    @Override
    public final void onStart() {
        this.delegate.onStart();
    }

    @Override
    public final void onProgress(int progress) {
        this.delegate.onProgress(progress);
    }

    @Override
    public final void onStop() {
        this.delegate.onStop();
    }

    @Override
    public final void onValue(int value) {
        this.delegate.onValue(value);
    }
}
