/*
 * Verification environment config with both alternate environments switched off and a provider
 * that supplies no network interceptor.
 */
package app.ui;

public final class PipoConfig implements VerifyEnvConfig {

    @Override
    public boolean enableBoe() {
        return false;
    }

    @Override
    public boolean enablePpe() {
        return false;
    }

    @Override
    public NetworkInterceptorProvider getNetworkInterceptorProvider() {
        // Returns a new provider on every call.
        return new NullNetworkInterceptorProvider();
    }
}
