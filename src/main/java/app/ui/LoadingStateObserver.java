/*
 * Render hook that switches its button out of the loading state each time onRender is called.
 */
package app.ui;

public final class LoadingStateObserver extends KitLinkedNode {
    public final LoadingButton button;

    public LoadingStateObserver(LoadingButton loadingButton) {
        this.button = loadingButton;
    }

    @Override
    public final void onRender(KitView kitView) {
        this.button.setLoading(false);
    }
}
