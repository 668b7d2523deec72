/*
 * Returns a new LoadingProgressView on every call, sharing no state.
 */
package app.ui;

public final class LoadingProgressViewFactory implements ProgressViewFactory2 {
    @Override
    public final LoadingProgressView create() {
        return new LoadingProgressView();
    }
}
