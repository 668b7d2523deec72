/*
 * Declares a single no-argument callback, invalidate, which ListenerRegistry24 stores as its
 * invalidator.
 */
package app.ui;

public interface Invalidatable2 {
    void invalidate();
}
