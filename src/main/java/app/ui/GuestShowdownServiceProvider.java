package app.ui;

public final class GuestShowdownServiceProvider {
    
    /**
     * Looks up the guest showdown service.
     *
     * @return The service if available, otherwise null.
     */
    public static ShowdownController getGuestShowdownService() {
        // Any object that is not a ShowdownController counts as missing, so callers must handle
        // null.
        Object service = ScopedInjector.INSTANCE.get10("GUEST_SHOWDOWN");
        if (service instanceof ShowdownController) {
            return (ShowdownController) service;
        }
        return null;
    }
}
