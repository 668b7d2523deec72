/*
 * Shared bookkeeping for task scheduling: pending and ready queues for each thread type, a
 * name-to-task map, a dependency graph with a count of unfinished prerequisites per task, and a
 * lock with one condition. ProviderEngine.runPoint registers a task's prerequisites and pushes it
 * under the lock. isReady and tryDispatch decide whether a pending task may run.
 * ProviderEngine.process lowers the counts when a task finishes.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class DecisionCenter {
    /**
     * Belongs to lock and is signaled when a task may have become ready.
     */
    public final Condition condition;
    public final Set<String> completedTasks;
    /**
     * Maps a prerequisite's name to the names of tasks waiting on it, in insertion order.
     */
    public final Map<String, List<String>> dependencyGraph;
    public final TaskScheduler scheduler;
    /**
     * Unfinished prerequisites per task name; a task can only be ready at zero.
     */
    public final Map<String, Integer> pendingCounts;
    public final Map<String, LegoTask> tasks;
    public final Map<ThreadType, PendingTaskQueue> queues;
    /**
     * Maps a biz tag to the names of tasks that carry that tag.
     */
    public final Map<String, Set<String>> bizGroups;
    public final Map<ThreadType, ReadyTaskQueue> readyQueues;
    public final ReentrantLock lock;
    /**
     * Names of finished tasks; ProviderEngine.process adds each one after its task body returns.
     */
    public final TrackedList tracked;

    public DecisionCenter(int size) {
        this.queues = new ConcurrentHashMap();
        this.readyQueues = new ConcurrentHashMap();
        this.tracked = new TrackedList(this);
        this.tasks = new ConcurrentHashMap();
        this.dependencyGraph = new LinkedHashMap();
        this.pendingCounts = new LinkedHashMap();
        this.bizGroups = new ConcurrentHashMap();
        this.completedTasks = Collections.newSetFromMap(new ConcurrentHashMap());
        this.lock = new ReentrantLock();
        this.condition = lock.newCondition();

        // The check runs after the fields are built, so a zero or negative size throws before any
        // scheduler or queue exists.
        if (size <= 0) {
            throw new IllegalArgumentException("coreCount must be greater than 0");
        }
        this.scheduler = new TaskScheduler(this, size);
        // Every ThreadType gets one pending queue and one ready queue, so a lookup by thread type
        // finds an entry.
        for (ThreadType value : ThreadType.values()) {
            PendingTaskQueue priorityTasks = new PendingTaskQueue();
            this.queues.put(value, priorityTasks);
            ReadyTaskQueue rtasks = new ReadyTaskQueue();
            this.readyQueues.put(value, rtasks);
        }
    }

    /**
     * A task is ready when its count is zero, it has not finished, and none of its dependencies
     * entries is in completedTasks. The task must already be registered, because its count is
     * unboxed.
     */
    public final boolean isReady(LegoTask task) {
        boolean dependsSucceed = false;
        boolean dependsFinished = false;

        if (((Integer)this.pendingCounts.get(task.name)).intValue() == 0 && !this.tracked.contains(task.name)) {
            String[] dependencies = task.dependencies;
            if (dependencies != null) {
                for (String dependTask : dependencies) {
                    if (this.completedTasks.contains(dependTask)) {
                        dependsFinished = true;
                        break;
                    }
                }
            }
            // Null dependencies count as none. With dependencies [R] and R in completedTasks, the
            // task stays not ready even at a zero count.
            dependsSucceed = true ^ dependsFinished;
        }
        return dependsSucceed;
    }

    /**
     * Returns true as soon as one pending task of this thread type is ready, without removing it;
     * an empty queue gives false.
     */
    public final boolean tryDispatch(ThreadType priority) {
        PendingTaskQueue queue = (PendingTaskQueue)this.queues.get(priority);

        queue.getClass();
        TaskQueueIterator iterator = new TaskQueueIterator(queue);
        boolean readyFlag;
        do {
            LegoTask task;
            boolean hasNextFlag = iterator.hasNext();
            if (!hasNextFlag) {

                readyFlag = false;
                break;
            }
            task = (LegoTask)iterator.next();
            readyFlag = isReady(task);
        }
        while (!readyFlag);

        return readyFlag;

    }

    /**
     * Sets the task's count to its number of prerequisites, records the task as a dependent of
     * each one, and subtracts prerequisites that have already finished.
     */
    public final void registerDependencies(String taskName, String[] dependencies) {

        this.pendingCounts.put(taskName, Integer.valueOf(dependencies.length));
        for (String dependTask : dependencies) {
            List<String> list = (List)this.dependencyGraph.get(dependTask);
            if (list != null) {
                list.add(taskName);
            } else {
                this.dependencyGraph.put(dependTask, new ArrayList(Collections.singletonList(taskName)));
            }
            boolean finishFlag = this.tracked.contains(dependTask);
            if (finishFlag) {
                // Example: C needs A and B, and A has finished, so C starts at 2 and is left at 1.
                this.pendingCounts.put(taskName, (Integer)this.pendingCounts.get(taskName) - 1);
            }
        }
        // Every graph key is checked with the same two visited sets, stopping at the first cycle;
        // the new edges are already in the graph when the exception is thrown.
        Map<String, List<String>> graph = this.dependencyGraph;
        HashSet<String> hash1 = new HashSet();

        HashSet<String> hash2 = new HashSet();
        Iterator iterator = graph.keySet().iterator();

        boolean circleFlag = false;
        do
        {
            boolean keyFlag = iterator.hasNext();
            if (!keyFlag)
            {
                break;
            }
            String taskKey = (String)iterator.next();
            circleFlag = CycleDetector.hasCycle(taskKey, (LinkedHashMap)graph, hash1, hash2);
        }
        while (!circleFlag);

        if (circleFlag)
        {
            throw new RuntimeException("Cycle detected in task dependencies");
        }
    }
}
