/*
 * Callback invoked by DateSwitchNotifier for every listener in DateSwitchManager2.listeners.
 */
package app.ui;

public interface DateSwitchListener {
    void onDateSwitch();
}
