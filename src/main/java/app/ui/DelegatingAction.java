/*
 * Adapts an ActionTarget to Action2: execute forwards to the delegate's onAction, and the class
 * holds no other state.
 */
package app.ui;

public final class DelegatingAction implements Action2 {
    public final ActionTarget delegate;

    public DelegatingAction(ActionTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        delegate.onAction();
    }
}
