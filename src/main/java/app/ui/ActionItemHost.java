/*
 * Lifecycle listener and event dispatcher that exposes a share action item and accepts a button
 * state.
 */
package app.ui;

public interface ActionItemHost extends LifecycleListener5, EventDispatcher {
    ShareActionItem getActionItem();
    void setAction(ButtonState5 buttonState);
}
