/*
 * Eagerly created singleton that forwards every IImageHeaderConfig call to a delegate fixed once
 * in the constructor. A service found in the registry takes precedence. Otherwise a shared
 * ImageHeaderConfigImpl, kept in a static field on ServiceRegistry2, is created lazily under
 * double-checked locking and reused.
 */
package app.ui;

import com.ss.android.experiment.ImageHeaderConfigImpl;
import com.ss.android.ugc.aweme.launcher.service.experiment.IImageHeaderConfig;

import java.util.Set;

/**
 * Delegating singleton {@link IImageHeaderConfig} that resolves the
 * underlying implementation from the service registry at construction
 * time and forwards all calls.
 */
public final class ImageHeaderConfigDelegate implements IImageHeaderConfig {
    public static final ImageHeaderConfigDelegate INSTANCE = new ImageHeaderConfigDelegate();
    public final IImageHeaderConfig delegate;

    public ImageHeaderConfigDelegate() {
        Object service = ServiceRegistry2.getService(IImageHeaderConfig.class, false);
        // A registered service is used as is and leaves the shared fallback field untouched.
        if (service != null) {
            this.delegate = (IImageHeaderConfig) service;
            return;
        }
        if (ServiceRegistry2.imageHeaderConfigImpl == null) {
            // The lock is the interface's class object; the second null check inside it stops two
            // racing threads from each creating an implementation.
            synchronized (IImageHeaderConfig.class) {
                if (ServiceRegistry2.imageHeaderConfigImpl == null) {
                    ServiceRegistry2.imageHeaderConfigImpl = new ImageHeaderConfigImpl();
                }
            }
        }
        // Every construction without a registered service shares this one implementation.
        this.delegate = ServiceRegistry2.imageHeaderConfigImpl;
    }

    /**
     * The forwarders always use the delegate fixed at construction, so registry changes made later
     * are not picked up.
     */
    @Override public final String getSourceName() { return delegate.getSourceName(); }
    @Override public final long getCacheTtl() { return delegate.getCacheTtl(); }
    @Override public final long getTimeout() { return delegate.getTimeout(); }
    @Override public final String getVersion() { return delegate.getVersion(); }
    @Override public final Set<String> getAllowedKeys() { return delegate.getAllowedKeys(); }
    @Override public final String getPrimaryUrl() { return delegate.getPrimaryUrl(); }
    @Override public final String getTestGroup() { return delegate.getTestGroup(); }
    @Override public final String getHeaderPrefix() { return delegate.getHeaderPrefix(); }
    @Override public final String getHeaderSuffix() { return delegate.getHeaderSuffix(); }
    @Override public final long getMaxRetries() { return delegate.getMaxRetries(); }
    @Override public final boolean isEnable() { return delegate.isEnable(); }
}
