package app.ui;

/**
 * The emitter of a single-result task: it gives the result or the failure once, and tells whether
 * its subscriber has gone; tryOnError gives the failure only while the subscriber is there.
 */
public interface DownloadEmitter<T> {
    void onSuccess(T value);

    void onError(Throwable error);

    boolean isDisposed();

    boolean tryOnError(Throwable error);
}
