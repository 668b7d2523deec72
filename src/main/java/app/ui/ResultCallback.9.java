package app.ui;

/**
 * Receives either a result or an exception.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Exception error);
}
