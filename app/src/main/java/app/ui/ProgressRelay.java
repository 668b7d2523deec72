package app.ui;

/** Progress-callback relay: forwards progress events to {@link #delegate}, if one is set. */
public final class ProgressRelay implements AlgorithmProgressListener {

    public final ProgressListener11 delegate;

    public ProgressRelay(ProgressListener11 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onProgress(float progress) {
        // A null delegate makes progress updates a no-op instead of throwing.
        ProgressListener11 delegate = this.delegate;
        if (delegate != null) {
            delegate.onProgress(progress);
        }
    }
}
