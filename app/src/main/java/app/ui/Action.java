/*
 * Declares a single no-argument callback that callers invoke for its side effects.
 */
package app.ui;

public interface Action {
    void run();
}
