/*
 * Listener that receives a task's name together with its measured cost.
 */
package app.ui;

public interface TaskCostListener {
    void reportTaskCost(long cost, String taskName);
}
