/*
 * Defines a two-method contract that lets an implementer be paused and resumed.
 */
package app.ui;

public interface Pausable3 {
    void pause();

    void resume();
}
