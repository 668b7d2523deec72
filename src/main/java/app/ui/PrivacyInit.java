/*
 * Bootstraps the privacy module. init runs its body once, guarded by the initialized flag, and
 * installs a PrivacyRequestInterceptor as the network client and a PrivacyRequestHandler holding
 * endpoint paths into PrivacyServiceLocator. The settings repository and the render manager are
 * lazy values. The repository's initializer calls init first, so the first getSettingsRepository
 * call also populates the locator.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.core.render.TPSCRenderManager;

public final class PrivacyInit {
    public static final DeferredValue settingsLazy = LazyFactory2.createLazyDefault(new SettingsInitAction());
    public static boolean initialized;
    public static final DeferredValue renderManagerLazy = LazyFactory2.createLazyDefault(new RenderManagerFactory());

    public static void init() {
        if (!initialized) {
            initialized = true;
            PrivacyRequestInterceptor privacyRequestInterceptor = new PrivacyRequestInterceptor();
            // The paths are passed positionally, and PrivacyReporter reads the handler's
            // unifiedDataApi field, so the constructor's argument order decides which path each
            // request uses.
            PrivacyRequestHandler privacyRequestHandler = new PrivacyRequestHandler(
                    "/example/privacy/setting/restriction/v1",
                    "/example/privacy/agreement/record/agree/v1",
                    "/example/privacy/user/settings/v2",
                    "/example/privacy/user/settings/update/v1",
                    "/example/privacy/user/effected_count/v1");

            PrivacyServiceLocator.networkClient = privacyRequestInterceptor;
            PrivacyServiceLocator.privacyApi = privacyRequestHandler;
        }
    }

    public static PrivacySettingsManager getSettingsRepository() {
        return (PrivacySettingsManager) settingsLazy.getValue();
    }

    public static TPSCRenderManager getRenderManager() {
        return (TPSCRenderManager) renderManagerLazy.getValue();
    }
}
