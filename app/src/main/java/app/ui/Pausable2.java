/*
 * Contract for objects that can be paused and later resumed again.
 */
package app.ui;

public interface Pausable2 {
    void pause();

    void resume();
}
