/*
 * Declares the activate, bind, deactivate and pause hooks of a dynamic card view.
 */
package app.ui;

public interface DynamicViewLifecycle {
    void activate();

    void bind();

    void deactivate();

    void pause();
}
