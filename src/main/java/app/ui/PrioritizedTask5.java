/*
 * Contract for tasks ordered by a priority level and then an integer order.
 */
package app.ui;

public interface PrioritizedTask5 {
    int getPriorityOrder();

    TaskPriority8 getPriority();
}
