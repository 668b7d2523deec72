/*
 * On bind, stores the default binder and passes it to battleStarted only if ready is already true.
 */
package app.ui;

public final class DeferredPageLoader extends AdCarouselState {
    public ClientBinder binder;
    public boolean ready;

    @Override
    public final void onBind() {
        ClientBinder binder = ExtensionBase2.DEFAULT_BINDER;
        this.binder = binder;
        if (ready) {
            battleStarted(binder);
        }
    }
}
