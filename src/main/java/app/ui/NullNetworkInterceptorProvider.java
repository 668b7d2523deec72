/*
 * Provider that never supplies a network interceptor; the getter always returns null.
 */
package app.ui;

public final class NullNetworkInterceptorProvider implements NetworkInterceptorProvider {
    @Override
    public NetworkInterceptor getNetworkInterceptor() {
        return null;
    }
}
