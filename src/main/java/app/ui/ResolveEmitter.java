package app.ui;

/**
 * Callback surface a resolve run uses to report its single result or error and to check disposal.
 */
public interface ResolveEmitter<T> {
    boolean isDisposed();

    void onError(Throwable th);

    void onSuccess(T t);

    void setCancellable(CancelHandle cancelHandle);

    boolean tryOnError(Throwable th);
}
