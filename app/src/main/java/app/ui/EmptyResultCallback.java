package app.ui;

/**
 * Shared no-op callback that discards every result; use INSTANCE.
 * handleResult and onError are final, so only onSuccess can be overridden.
 */
public class EmptyResultCallback<T> implements ResultCallback61, ResultHandlingCallback<T> {
    public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();
    public EmptyResultCallback() {}
    @Override
    public final void onResult(Object value) {}

    @Override
    public final void handleResult(T data, ApiError2 error) {
    }

    @Override
    public final void onError(ApiError2 error) {
    }

    @Override
    public void onSuccess(T data) {
    }
}
