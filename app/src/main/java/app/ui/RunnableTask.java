/*
 * Declares a single task method that takes nothing and returns nothing.
 */
package app.ui;

public interface RunnableTask {
    void run();
}
