/*
 * Holds the shared Boolean key task-list-done; being abstract, the class serves only as a holder.
 */
package app.ui;

public abstract class TaskListProps {
    public static final Prop2<Boolean> TASK_LIST_DONE_PROP = new Prop2<>("task-list-done");
}
