/*
 * Singleton Provider that keeps a reference to the default provider.
 */
package app.ui;

@ProviderMarker
public final class ProviderHolder implements Provider {

    public static final ProviderHolder INSTANCE = new ProviderHolder();

    public final DefaultProvider provider = Provider.DEFAULT;

}
