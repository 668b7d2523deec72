/*
 * Event handler that can also be applied to an untyped scope object.
 */
package app.ui;

public interface PolicyAction extends CellEventHandler {
    public abstract void apply(Object scope);
}
