/*
 * Abstract task that delegates to the list from getTasks and takes the first child that is not
 * DONE as its own state. checkState reports PENDING or READY from that child, and DONE when the
 * list is empty or every child is DONE. prepare runs that child only when it is READY.
 */
package app.ui;

import java.util.List;

public abstract class CompositeTask implements PreWarmTask {
    @Override
    public final String prepare(PreWarmContext preWarmContext) {
        // checkState can be called twice per child in one turn, so a child must give the same
        // answer both times. A PENDING child blocks all later children, and the empty tag is
        // returned.
        for (PreWarmTask preWarmTask : getTasks()) {
            if (preWarmTask.checkState(preWarmContext) == TaskState4.PENDING) {
                return "";
            }
            if (preWarmTask.checkState(preWarmContext) == TaskState4.READY) {
                return preWarmTask.prepare(preWarmContext);
            }
        }
        return "";
    }

    @Override
    public final TaskState4 checkState(PreWarmContext preWarmContext) {
        // An empty list counts as DONE without consulting any child.
        if (getTasks().isEmpty()) {
            return TaskState4.DONE;
        }
        for (PreWarmTask preWarmTask : getTasks()) {
            if (preWarmTask.checkState(preWarmContext) == TaskState4.PENDING) {
                return TaskState4.PENDING;
            }
            if (preWarmTask.checkState(preWarmContext) == TaskState4.READY) {
                return TaskState4.READY;
            }
        }
        return TaskState4.DONE;
    }

    @Override
    public PreWarmType getType() {
        return PreWarmType.COMMON;
    }

    public abstract List<PreWarmTask> getTasks();
}
