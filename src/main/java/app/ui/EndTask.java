/*
 * End node of a task graph that watches a set of subtasks. It counts as done unless some subtask
 * is CANCELED or FAILED. A handled result triggers onSuccess, and a failure cancels every subtask
 * and then calls onFinished. Progress is the weighted subtask progress divided by totalWeight.
 * TaskGraph2.finish fills subTasks and totalWeight.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EndTask extends BaseTask2 {
    public Function1<? super TaskContext, Unit> onSuccess;
    public Function1<? super TaskError, Unit> onFinished;
    public Function1<? super Float, Unit> onProgress;
    public int totalWeight;
    /**
     * Empty until TaskGraph2.finish assigns it, so a fresh instance counts as done.
     */
    public Set<? extends Task6> subTasks = EmptyItemSet.INSTANCE;

    @Override
    public final boolean isDone() {
        Iterable iterable = subTasks;
        boolean z2 = iterable instanceof Collection;

        if (z2 && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Task6 task = (Task6) iterator.next();
            TaskStatus2 status = task.getStatus();

            // Only CANCELED and FAILED block completion; a subtask still EXECUTING or NONE does
            // not.
            if (status == TaskStatus2.CANCELED || status == TaskStatus2.FAILED) {
                z2 = false;
                return z2;
            }
        }

        return true;
    }

    @Override
    public final int getProgressWeight() {
        // Contributes no weight, so it adds nothing to a totalWeight sum that includes it.
        return 0;
    }

    @Override
    public final boolean handleResult(TaskContext result) {
        // Callbacks run only when this task is runnable and the base class accepts the result.
        boolean handled = isRunnable() && super.handleResult(result);

        if (handled) {
            Function1 success = onSuccess;

            if (success != null) {
                success.invoke(result);
            }

            runTask(result, null);
        }

        // Returns false whether or not the result was handled.
        return false;
    }


    @Override
    public final String getTaskName() {
        return "END";
    }

    @Override
    public final void onTaskFailed(TaskError error) {
        Iterator iterator = subTasks.iterator();

        while (iterator.hasNext()) {
            ((Task6) iterator.next()).cancelTask();
        }

        Function1 finished = onFinished;

        if (finished != null) {
            finished.invoke(error);
        }
    }

    @Override
    public final void onTaskUpdateProgress(float progress) {
        // The incoming progress value is not used; the figure is recomputed from all subtasks.
        float sum = 0.0F;

        Iterator iterator = subTasks.iterator();

        while (iterator.hasNext()) {
            Task6 task = (Task6) iterator.next();
            // Each subtask adds weight times progress weight: weights 0.5 and 1.0 with progress
            // weights 40 and 20 give 20 + 20 = 40, and with totalWeight 80 the listener receives
            // 0.5.
            sum += task.getWeight() * (float) task.getProgressWeight();
        }

        int total = totalWeight;

        // No callback fires while totalWeight is 0, which also avoids dividing by zero.
        if (total > 0) {
            Function1 progressListener = onProgress;

            if (progressListener != null) {
                progressListener.invoke(sum / total);
            }
        }
    }
}
