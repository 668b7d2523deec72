/*
 * Concrete subclass that adds nothing to the queueing and delayed dispatch of its parent.
 */
package app.ui;

public final class ImmediateEventDispatcher extends DelayedEventDispatcher {
    public ImmediateEventDispatcher(boolean enabled) {
        super(enabled);
    }
}
