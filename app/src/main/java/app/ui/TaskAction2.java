/*
 * Functional interface for an action with no argument and no result, usable as a lambda target.
 */
package app.ui;

@FunctionalInterface
public interface TaskAction2 {
    void run();
}
