/*
 * Declares a single method that binds to a ContainerProvider.
 */
package app.ui;

public interface PlayerBinder {
    void bind(ContainerProvider containerProvider);
}
