package app.ui;

/**
 * Contract for binding a source for a key under a host, and for finding the binding visible to a
 * requester.
 */
public interface ProviderBinder {

    void bindSource(final BridgeBaseWrapper host, final ProviderKey<?> key, final SourceBinding<?> binding);

    SourceBinding findSource(final ProviderKey key, final BridgeBaseWrapper requester);
}
