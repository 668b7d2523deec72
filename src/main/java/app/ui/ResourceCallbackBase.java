/*
 * Default resource callback with an empty onError and a final, empty onStart.
 */
package app.ui;

public class ResourceCallbackBase<T> implements InspirationResultCallback<T> {
    @Override
    public void onError(ResourceError error) {
    }

    @Override
    public final void onStart() {
    }
}
