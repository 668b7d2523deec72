/*
 * Callback that reports whether an initialization finished or failed with a throwable.
 */
package app.ui;

public interface InitCallback {
    void onSuccess();
    void onError(Throwable t);
}
