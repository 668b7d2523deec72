/*
 * Runs tasks one at a time: only the head entry's action runs, and completeTask with the head's
 * task removes it and starts the next entry.
 */
package app.ui;

public final class PendingTaskQueue {
    public static final FragmentDeque<TaskEntry> pendingTasks = new FragmentDeque<>();

    public static void enqueue(TaskEntry taskEntry) {
        TaskRef task = taskEntry.task;
        // Enqueuing the head's own task again, compared by reference, is ignored.
        if (!pendingTasks.isEmpty() && task == pendingTasks.first().task) {
            return;
        }
        if (pendingTasks.isEmpty()) {
            // On an empty queue the action runs at once and the entry stays as head. On a busy
            // queue, an entry whose ready flag reads true is dropped.
            taskEntry.action.invoke();
        } else if (LiveUtilsKt.getOrFalse(taskEntry.ready)) {
            return;
        }
        pendingTasks.addLast(taskEntry);
    }

    public static void completeTask(TaskRef task) {
        if (!pendingTasks.isEmpty() && task == pendingTasks.first().task) {
            pendingTasks.removeFirst();
            if (!pendingTasks.isEmpty()) {
                pendingTasks.first().action.invoke();
            }
        }
    }

}
