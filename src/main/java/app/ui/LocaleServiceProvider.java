/*
 * Looks up the LocaleService implementation from the shared registry by its class.
 */
package app.ui;

public final class LocaleServiceProvider {
    public static final LocaleService getLocaleService() {
        return (LocaleService) ServiceRegistry12.getRegistry().getService(LocaleService.class);
    }
}
