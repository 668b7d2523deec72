/*
 * Base callback whose final onSuccess does nothing, so subclasses implement only onRetry.
 */
package app.ui;

public abstract class AbstractSuccessCallback<T> implements ContentUpdateCallback<T> {
    public abstract void onRetry(long j, Object obj, boolean z);

    @Override // app.ui.ContentUpdateCallback
    public final void onSuccess(T t) {
    }
}
