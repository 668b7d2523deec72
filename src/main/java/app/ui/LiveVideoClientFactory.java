/*
 * Each create call looks up a service in ScopedInjector and returns it as a LiveClientProvider, or
 * null if it is missing or of another type.
 */
package app.ui;

/**
 * Factory for LiveSDK video client instances
 */
public final class LiveVideoClientFactory implements LiveClient {
    @Override
    public final LiveClientProvider create() {
        var client = ScopedInjector.INSTANCE.getService("LIVE_VIDEO_CLIENT_FACTORY");
        return client instanceof LiveClientProvider ? (LiveClientProvider) client : null;
    }
}
