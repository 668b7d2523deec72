package app.ui;

/**
 * Receives the one result of an asynchronous request: its value, or the error that ended it.
 */
public interface CallbackResult<T> {
    void onSuccess(T value);

    void onError(Throwable error);
}
