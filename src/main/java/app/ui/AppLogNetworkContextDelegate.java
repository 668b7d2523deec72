/*
 * Singleton IAppLogNetworkContext whose nine methods each return the result of the same call on
 * one delegate, so callers can hold INSTANCE as a fixed object while the real context comes from
 * FeatureFlags.networkContext.
 */
package app.ui;

import com.tiktok.ttf.applog.init.IAppLogNetworkContext;

// Forwards every call to the lazily created network context.
public final class AppLogNetworkContextDelegate implements IAppLogNetworkContext {
    public static final AppLogNetworkContextDelegate INSTANCE = new AppLogNetworkContextDelegate();

    /**
     * Read once, when INSTANCE is built during class initialization; the field is final, so every
     * later call reuses this object, and a null value would make each method throw
     * NullPointerException.
     */
    public final IAppLogNetworkContext delegate =
            (IAppLogNetworkContext) FeatureFlags.networkContext.getValue();

    @Override
    public String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public String getManifestVersion() {
        return delegate.getManifestVersion();
    }

    @Override
    public String getManifestVersionCode() {
        return delegate.getManifestVersionCode();
    }

    @Override
    public String getDeviceId() {
        return delegate.getDeviceId();
    }

    @Override
    public String getHeader(String headerName) {
        return delegate.getHeader(headerName);
    }

    @Override
    public String getVersionName() {
        return delegate.getVersionName();
    }

    @Override
    public String getUserAgent() {
        return delegate.getUserAgent();
    }

    @Override
    public int getEffectiveConnectionType() {
        return delegate.getEffectiveConnectionType();
    }

    @Override
    public NetworkStatus getNetworkStatus() {
        return delegate.getNetworkStatus();
    }
}
