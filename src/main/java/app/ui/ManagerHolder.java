/*
 * Holds one EventBusProxy, created when the class loads and shared through a static field.
 */
package app.ui;

public final class ManagerHolder {

    public static final EventBusProxy sharedInstance;

    static {
        Object previous = ManagerHolder.sharedInstance;
        sharedInstance = new EventBusProxy();
    }
}
