/*
 * Installs a new KitViewLoader, built from the shared holder box, as the provider of any
 * ExtensionHost it attaches to; other hosts are skipped.
 */
package app.ui;

public final class KitViewLoaderInjector implements ExtensionInjector {

    public final ValueBox<ShopTabWebClientHolder> holder;

    public KitViewLoaderInjector(ValueBox<ShopTabWebClientHolder> holder) {
        this.holder = holder;
    }

    @Override
    public final void attach(ExtensionBase2 host) {
        // The instanceof test keeps the cast from failing on hosts that are not ExtensionHost.
        if (host instanceof ExtensionHost) {
            ((ExtensionHost) host).provider = new KitViewLoader(holder);
        }
    }
}
