/*
 * Marker interface whose DEFAULT constant exposes the shared DefaultProvider instance.
 */
package app.ui;

@ProviderMarker
public interface Provider {
    DefaultProvider DEFAULT = DefaultProvider.INSTANCE;
}
