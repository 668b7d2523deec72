/*
 * Contract for posting pop-window hide requests and adding or removing configuration-change
 * observers registered under an int code.
 */
package app.ui;

public interface PopupEventBridge {
    void postHidePopWindow(Object value);

    ConfigChangeObserver registerObserver(int code, ConfigChangeAction changeAction);

    void removeObserver(Object observer);
}
