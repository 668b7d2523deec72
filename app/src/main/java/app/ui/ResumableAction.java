/*
 * A single callback that continues a paused flow when invoked.
 */
package app.ui;

public interface ResumableAction {
    void resume();
}
