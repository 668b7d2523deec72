/*
 * Holds one ComponentOwner, set at construction and never reassigned.
 */
package app.ui;

public final class ComponentHolder3 {
    public final ComponentOwner delegate;

    public ComponentHolder3(ComponentOwner delegate) {
        this.delegate = delegate;
    }
}
