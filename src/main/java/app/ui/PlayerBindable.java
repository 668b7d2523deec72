/*
 * Releasable object that can be bound to a composite listener.
 */
package app.ui;

public interface PlayerBindable extends Releasable2 {
    void bind(CompositeListener compositeListener);
}
