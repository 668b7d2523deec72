/*
 * A single pause operation, implemented by components that can be paused.
 */
package app.ui;

public interface Pausable {
    void pause();
}
