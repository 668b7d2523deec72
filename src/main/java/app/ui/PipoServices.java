/*
 * Static entry points that resolve each app service from ServiceLocator by its class on every
 * call. Nothing is cached here, so each getter costs one lookup. Each result is cast through
 * AppBaseService to the requested type, so a registration of another type fails with
 * ClassCastException where the getter is called.
 */
package app.ui;

public final class PipoServices {
    public static final UserService getUserService() {
        return (UserService) (AppBaseService) ServiceLocator.getService(UserService.class);
    }

    /**
     * getActivityServiceAlt does the same PageStackProvider lookup, so both return whatever the
     * locator has registered for that class.
     */
    public static final PageStackProvider getPageStack() {
        return (PageStackProvider) (AppBaseService) ServiceLocator.getService(PageStackProvider.class);
    }

    public static final AppEnvironment getAppEnvironment() {
        return (AppEnvironment) (AppBaseService) ServiceLocator.getService(AppEnvironment.class);
    }

    public static final PipoLocaleService getLocaleService() {
        return (PipoLocaleService) (AppBaseService) ServiceLocator.getService(PipoLocaleService.class);
    }

    /**
     * The return type follows the class that is looked up, not the getter's name.
     */
    public static final WebLaunchBridge getAccountService() {
        return (WebLaunchBridge) (AppBaseService) ServiceLocator.getService(WebLaunchBridge.class);
    }

    public static final PipoPluginService getPluginService() {
        return (PipoPluginService) (AppBaseService) ServiceLocator.getService(PipoPluginService.class);
    }

    public static final GeckoUpdater getStorageService() {
        return (GeckoUpdater) (AppBaseService) ServiceLocator.getService(GeckoUpdater.class);
    }

    public static final VerifyEnvConfig getRouterService() {
        return (VerifyEnvConfig) (AppBaseService) ServiceLocator.getService(VerifyEnvConfig.class);
    }

    public static final RegionProvider getRegionService() {
        return (RegionProvider) (AppBaseService) ServiceLocator.getService(RegionProvider.class);
    }

    public static final NetworkService getNetworkService() {
        return (NetworkService) (AppBaseService) ServiceLocator.getService(NetworkService.class);
    }

    public static final ApiBuilderFactory getSettingsService() {
        return (ApiBuilderFactory) (AppBaseService) ServiceLocator.getService(ApiBuilderFactory.class);
    }

    public static final PageStackProvider getActivityServiceAlt() {
        return (PageStackProvider) (AppBaseService) ServiceLocator.getService(PageStackProvider.class);
    }
}
