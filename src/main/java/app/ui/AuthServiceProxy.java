/*
 * Implements IAuthService by forwarding each call to one delegate chosen at construction: the
 * service ServiceRegistry returns for IAuthService, or else a shared AuthServiceImpl kept in
 * ServiceRegistry.authServiceImpl. INSTANCE is the copy the rest of the code uses, for example
 * when AuthPolicy and the repositories read platform permissions.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.auth.IAuthService;
import com.ss.android.ugc.aweme.relation.auth.spi.AuthServiceImpl;

import java.util.List;

public final class AuthServiceProxy implements IAuthService {

    public static final AuthServiceProxy INSTANCE = new AuthServiceProxy();

    /**
     * Fixed once the constructor ends, so a service registered later is not seen by an existing
     * proxy.
     */
    public final IAuthService delegate;

    public AuthServiceProxy() {
        IAuthService service = (IAuthService) ServiceRegistry.getService(IAuthService.class, false);
        if (service == null) {
            // Lazily creates the shared default implementation when none is registered
            if (ServiceRegistry.authServiceImpl == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance, so all proxies end up sharing the same one.
                synchronized (IAuthService.class) {
                    if (ServiceRegistry.authServiceImpl == null) {
                        ServiceRegistry.authServiceImpl = new AuthServiceImpl();
                    }
                }
            }
            service = ServiceRegistry.authServiceImpl;
        }
        this.delegate = service;
    }

    /**
     * Each override returns the delegate's result unchanged, adding no caching or null handling.
     */
    @Override
    public final AuthPipelineProvider getAuthConfig() {
        return delegate.getAuthConfig();
    }

    @Override
    public final PlatformPermission getPlatformPermission(ContactSource source) {
        return delegate.getPlatformPermission(source);
    }

    @Override
    public final ListFlow<RelationPipelineState> getPlatformStateFlow(ContactSource source) {
        return delegate.getPlatformStateFlow(source);
    }

    @Override
    public final ContactDataSource getContactDataSource() {
        return delegate.getContactDataSource();
    }

    @Override
    public final AuthLogger getAuthLogger() {
        return delegate.getAuthLogger();
    }

    @Override
    public final BaseContactFragment getAuthReporter() {
        return delegate.getAuthReporter();
    }

    @Override
    public final ContactFriendSource getAuthSession() {
        return delegate.getAuthSession();
    }

    @Override
    public final AuthPlatformInfo getAuthPlatformInfo(AuthChannelType channelType) {
        return delegate.getAuthPlatformInfo(channelType);
    }

    @Override
    public final List<TypedTask> getAuthPlatforms() {
        return delegate.getAuthPlatforms();
    }

    @Override
    public final StatusChecker getAuthStatus() {
        return delegate.getAuthStatus();
    }

    @Override
    public final SocialPlatformSettingMapper getAuthSettings() {
        return delegate.getAuthSettings();
    }
}
