package app.ui;

public final class CountDownServiceProvider {
    
    /**
     * Looks up the countdown-for-all service.
     *
     * @return The service if available, otherwise null.
     */
    public static MultiGuestPlayController getCountDownService() {
        // Returns null both when nothing is registered under this key and when the object found
        // has another type.
        Object service = ScopedInjector.INSTANCE.get10("COUNT_DOWN_FOR_ALL_V2_SERVICE");
        if (service instanceof MultiGuestPlayController) {
            return (MultiGuestPlayController) service;
        }
        return null;
    }
}
