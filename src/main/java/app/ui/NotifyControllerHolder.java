/*
 * Holds the active notification controller, chosen at class load: InboxNotifyController when
 * NotifyStore has no stored value, otherwise DefaultNotifyController.
 */
package app.ui;

public final class NotifyControllerHolder {
    public static NotifyController current;

    static {
        Object storedValue = NotifyStore.getStoredValue();
        current = storedValue == null ? new InboxNotifyController() : new DefaultNotifyController();
    }
}
