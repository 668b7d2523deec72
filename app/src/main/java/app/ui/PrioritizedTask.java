/*
 * Comparable task contract exposing an int priority and a call action.
 */
package app.ui;

public interface PrioritizedTask extends Comparable<PrioritizedTask> {
    int getPriority();

    void call();
}
