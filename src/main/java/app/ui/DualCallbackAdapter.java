package app.ui;

/**
 * Adapts a single {@link StartStopCallback} into
 * {@link StartStopListener3}, mapping
 * {@link StartStopListener3#onStop(int)} to {@link StartStopCallback#stop()}.
 */
public final class DualCallbackAdapter implements StartStopListener3 {

    public final StartStopCallback delegate;

    public DualCallbackAdapter(StartStopCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onStart() {
        delegate.start();
    }

    @Override
    public final void onStop(int code) {
        // The stop code is dropped; every onStop maps to the same stop() call.
        delegate.stop();
    }
}
