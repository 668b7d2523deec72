package app.ui;

/**
 * Shared no-op callback that discards every result; use INSTANCE.
 */
public final class EmptyResultCallback<T> implements ResultCallback61 {
    public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();
    public EmptyResultCallback() {}
    @Override
    public final void onResult(Object value) {}
}
