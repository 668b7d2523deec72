/*
 * Kit handler whose load-error and render callbacks deliberately do nothing.
 */
package app.ui;

public final class NoOpLynxListener extends AbsKitHandler {
    @Override
    public final void onLoadError(KitView kitView, String str) {
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String str, LoadError loadError) {
    }

    @Override
    public final void onRender(KitView kitView) {
    }
}
