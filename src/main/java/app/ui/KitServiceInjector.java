/*
 * Gives any ExtensionHost a fresh KitServiceProvider built from the shared holder box; any other
 * kind of host is left untouched.
 */
package app.ui;

public final class KitServiceInjector implements ExtensionInjector {

    public final ValueBox<ShopTabWebClientHolder> holder;

    public KitServiceInjector(ValueBox<ShopTabWebClientHolder> holder) {
        this.holder = holder;
    }

    @Override
    public final void attach(ExtensionBase2 host) {
        // Each call builds a new provider, so the host sees the box contents as they are at the
        // moment of attaching.
        if (host instanceof ExtensionHost) {
            ((ExtensionHost) host).provider = new KitServiceProvider(holder);
        }
    }
}
