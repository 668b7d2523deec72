/*
 * Turns a provider's annotated point methods into scheduled tasks for one engine. dispatch scans
 * the provider once for point methods, posts a StartTaskRunnable for the point to the main
 * handler, then runs the MAIN pass of that point on the caller's thread. runPoint invokes the
 * point method with a TaskCollector and converts each collected task into a LegoTask. It lets
 * every task store accept, discard or suspend that task, then registers and queues accepted tasks
 * in the shared DecisionCenter. process later runs one queued task, marks it finished and lowers
 * the pending counts of the tasks waiting on it.
 */
package app.ui;

import Y.StartTaskRunnable;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.newlego.anno.PointDefine;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class ProviderEngine<T> implements Engine, ExecutionContext {
    /**
     * Prebuilt collectors, keyed like the lock key in runPoint; an entry is removed and used once
     * in place of invoking the point method.
     */
    public final Map<String, TaskCollector> collectors;
    public final DecisionCenter decisionCenter;
    /**
     * Set by the first dispatch, so the method scan happens only once per engine.
     */
    public final AtomicBoolean initialized;
    /**
     * Created once from the scheduler factory and handed to every LegoTask this engine builds.
     */
    public final TaskHandler lifecycleHelper;
    public final String engineName;
    public final T provider;
    /**
     * Maps a point name to its annotated method; filled by the first dispatch and read by
     * runPoint.
     */
    public final Map<String, Method> pointMethods;
    public final String providerName;

    public ProviderEngine(String engine, DecisionCenter decisionCenter, T provider, SchedulerFactory handlerFactory) {
        this.initialized = new AtomicBoolean(false);
        this.pointMethods = new HashMap();
        this.collectors = new HashMap();
        this.engineName = engine;
        // getEngine checks for @ProviderDefine before constructing, so on that path the annotation
        // is present here.
        ProviderDefine providerDefine = (ProviderDefine)provider.getClass().getAnnotation(ProviderDefine.class);
        this.providerName = providerDefine.name();
        this.decisionCenter = decisionCenter;
        this.provider = provider;
        this.lifecycleHelper = handlerFactory.create();
    }

    @Override // X.Engine
    public final void dispatch(String str) {
        // The monitor makes a concurrent second caller wait until pointMethods is filled, and the
        // compareAndSet makes later calls skip the scan.
        synchronized (this) {
            if (this.initialized.compareAndSet(false, true)) {
                ArrayList<Method> methods = new ArrayList<>();
                // Declared methods include private ones, such as BootFinishProvider's points, and
                // getMethods adds inherited public ones. A public declared method appears in both
                // lists. Because the containsKey check keeps the first method seen for a name,
                // declared methods win over inherited ones.
                methods.addAll(Arrays.asList(this.provider.getClass().getDeclaredMethods()));
                methods.addAll(Arrays.asList(this.provider.getClass().getMethods()));
                for (Method method : methods) {
                    if (method.isAnnotationPresent(PointDefine.class)) {
                        // Any point method whose parameters are not exactly one TaskCollector
                        // fails the whole scan with a RuntimeException.
                        boolean z = method.getParameterTypes().length == 1 && method.getParameterTypes()[0] == TaskCollector.class;
                        if (z)
                        {
                            // Needed so private point methods can be invoked reflectively in
                            // runPoint.
                            method.setAccessible(true);
                            String annotationName = ((PointDefine)method.getAnnotation(PointDefine.class)).name();
                            if (!this.pointMethods.containsKey(annotationName)) {
                                this.pointMethods.put(annotationName, method);
                            }
                            continue;
                        }

                        throw new RuntimeException(Account.build(Account.newBuilder().append(method.getName()).append(" must have one parameter and the type must be TaskCollector")));
                    }
                }
            }
        }

        // The runnable is posted before the MAIN pass below, which runs synchronously on the
        // calling thread.
        HandlerUtils.postRunnable((Handler) CounterHolder.mainHandler.getValue(), new StartTaskRunnable(this, str, 0));

        runPoint(str, ThreadType.MAIN);

    }

    /**
     * Runs the task named by the record at most once; names not present in the DecisionCenter are
     * ignored.
     */
    @Override // X.ExecutionContext
    public final void process(TaskRecord task) {

        String msg = "EngineService PROCESS: " + task.group + "_" + task.providerName + "_" + task.priority + "_" + task.name;
        System.err.println(msg);
        DecisionCenter decisionCenter = this.decisionCenter;
        String taskName = task.name;
        LegoTask foundTask = (LegoTask)decisionCenter.tasks.get(task.name);

        // The started flag flips only once, so repeated calls for the same task never run its body
        // again.
        if (foundTask != null && foundTask.started.compareAndSet(false, true)) {

            ThreadType priority = foundTask.priority;
            ReadyTaskQueue readyQueue = (ReadyTaskQueue)decisionCenter.readyQueues.get(priority);
            // Only a task already in its thread type's ready queue runs; the MAIN loop in runPoint
            // offers tasks there after isReady passes.
            boolean contains = readyQueue.contains(foundTask);

            if (contains) {

                List<TaskLifecycle> lifecycles = NewLego.getInstance().lifecycles;
                for (TaskLifecycle tasklc: lifecycles) {
                    tasklc.begin();
                }

                Context context = NewLego.getInstance().appContext.getApplication();
                // If the body throws, the exception leaves process before the task is removed,
                // marked finished or reported to end callbacks. Tasks waiting on it then keep
                // their counts.
                foundTask.source.run(context);

                Map<ThreadType, ReadyTaskQueue> readyQueues = decisionCenter.readyQueues;
                ThreadType priority2 = foundTask.priority;
                readyQueue = (ReadyTaskQueue)readyQueues.get(priority2);
                readyQueue.remove(foundTask);

                synchronized (decisionCenter) { //标记当前任务完成, 并更新依赖它的任务的计数

                    // Marking the task finished makes a later enqueue of the same name throw in
                    // runPoint, and lets registerDependencies discount it.
                    decisionCenter.tracked.add(taskName);
                    Collection<String> collection = (Collection<String>)decisionCenter.dependencyGraph.get(taskName);

                    if (collection != null) {
                        Iterator localIterator = collection.iterator();

                        while (localIterator.hasNext()) {
                            String s = (String)localIterator.next();
                            // Example: D depends on A and B and starts at 2. Finishing A leaves 1;
                            // finishing B leaves 0 and signals once.
                            decisionCenter.pendingCounts.put(s, (Integer)decisionCenter.pendingCounts.get(s) - 1);
                            if ((Integer)decisionCenter.pendingCounts.get(s) == 0) {
                                // Condition.signal must be called while holding the lock the
                                // condition belongs to, hence the lock around it.
                                decisionCenter.lock.lock();
                                try {
                                    decisionCenter.condition.signal();
                                } finally {
                                    decisionCenter.lock.unlock();
                                }
                            }
                        }
                    }
                }

                // End callbacks run outside the synchronized block, after the dependents' counts
                // are updated.
                List<TaskLifecycle> taasklc = NewLego.getInstance().lifecycles;
                for (TaskLifecycle taskLifecycle : taasklc) {
                    taskLifecycle.end();
                }
            }
        }
    }

    /**
     * Collects the tasks of one point for one thread type, enqueues them, then starts running the
     * ready ones.
     */
    public final void runPoint(String pointName, ThreadType priority) {
        // For example boot_finish_provider:P1:BACKGROUND; the same key names both the shared lock
        // and the collectors entry.
        String keyInfo = this.providerName + ":" + pointName + ":" + priority;

        ConcurrentHashMap<String, ReentrantLock> locks = LockRegistry.locks;
        ReentrantLock lock = null;

        // Locks live in the global LockRegistry, so runs of the same provider, point and thread
        // type from any engine invoke the point method one at a time.
        if (locks.containsKey(keyInfo)) {
            lock = locks.get(keyInfo);
        } else {
            lock = new ReentrantLock();
            locks.put(keyInfo, lock);
        }

        lock.lock();
        TaskCollector collector = null;
        try {
            // A prebuilt collector is consumed here; otherwise the point method fills a fresh one.
            collector = this.collectors.remove(keyInfo);
            if (collector == null) {
                collector = new TaskCollector(this.engineName, this.providerName, pointName, priority);
                try {
                    T p = this.provider;
                    Method method = (Method)this.pointMethods.get(pointName);
                    Object[] arrayOfObject = new Object[1];
                    arrayOfObject[0] = collector;
                    ApiCallHooks.invokeReflective(method, p, arrayOfObject, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOStdJPL2z2dFt3JuWfRxyMz2I8QLKXluDI=", null));
                } catch (Throwable t) {
                    // Any failure of the reflective call, including an exception thrown by the
                    // point method, is rethrown with the provider, point and thread type in the
                    // message.
                    throw new RuntimeException(this.providerName + "_" + pointName + "_" + priority + "_invoke failed", t);
                }
            }
        } finally {
            lock.unlock();
        }

        DecisionCenter decisionCenter = this.decisionCenter;
        // Only BACKGROUND tasks may declare prerequisites, as the check below enforces.
        boolean flag = (priority == ThreadType.BACKGROUND);
        TaskHandler lifecycleHelper = this.lifecycleHelper;

        Set<Map.Entry> entries = collector.tasks.entrySet();
        Iterator localIterator = entries.iterator();
        while (localIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)localIterator.next();

            LegoTask foundTask;
            String taskName = (String)entry.getKey();
            String taskName2 = taskName;
            ExecutionOwner taskEx = null;

            // A prebuilt instance in resolvedTasks wins and is removed so it is used once.
            // Otherwise the provider generates one, and a null result skips the task.
            boolean containsKey = collector.resolvedTasks.containsKey(taskName2);
            if (containsKey)
            {
                Map<String, ExecutionOwner> resTasks = collector.resolvedTasks;
                taskEx = (ExecutionOwner)resTasks.remove(taskName2);
            } else {
                ParamsMap tasks = collector.tasks;
                taskEx = (ExecutionOwner)((TaskProvider)tasks.get(taskName2)).generate();
            }

            if (taskEx != null) {
                String engineName = collector.engineName;
                String pvdName = collector.providerName;
                String point = collector.pointName;
                ThreadType newPriority = collector.priority;
                // A task that has already finished cannot be enqueued a second time under the same
                // name.
                if (decisionCenter.tracked.contains(taskName2)) {
                    throw new RuntimeException(Account.build(Account.newBuilder().append("Task ").append(taskName2).append(" has been completed, can not be enqueued again")));
                }
                foundTask = new LegoTask(engineName, pvdName, point, newPriority, taskName2, taskEx, lifecycleHelper, this);

                // Without @TaskDefine, the tag, tags and dependencies fields are left as the
                // LegoTask constructor set them.
                TaskDefine taskDefine = taskEx.getClass().getAnnotation(TaskDefine.class);
                if (taskDefine != null) {
                    foundTask.tag = taskDefine.biz();

                    // The annotation's dependencies list, deduplicated in its original order, goes
                    // into tags, which registerDependencies counts. For example, {A, B, A} becomes
                    // [A, B].
                    LinkedHashSet<String> hashSet1 = new LinkedHashSet<>(Arrays.asList(taskDefine.dependencies()));
                    String[] dependencies = (String[])hashSet1.toArray(new String[0]);
                    foundTask.tags = dependencies;

                    // The resource list, deduplicated the same way, goes into the dependencies
                    // field, which isReady checks against completedTasks.
                    LinkedHashSet<String> hashSet2 = new LinkedHashSet<>(Arrays.asList(taskDefine.resource()));
                    String[] resources = (String[])hashSet2.toArray(new String[0]);
                    foundTask.dependencies = resources;

                    // For any thread type other than BACKGROUND, a task that names prerequisites
                    // fails immediately.
                    if (!flag)
                    {
                        boolean err = foundTask.tags.length > 0;
                        if (err)
                        {
                            throw new RuntimeException(Account.build(Account.newBuilder().append(taskName2).append(" legoTask must not be has dependencies:").append(Arrays.toString(foundTask.tags)).append(" when threadType is ").append(newPriority)));
                        }
                    }
                }

                // Cleared when any store discards or suspends the task. Every store still sees the
                // task, each with its own TaskRecord, so one store may queue it while another
                // discards it; in that case it is not enqueued.
                boolean flag2 = true;
                List<TaskStore> stores = new ArrayList<TaskStore>();

                Collection<TaskStore> taskStores = (NewLego.getInstance()).taskStores.values();

                stores.addAll(taskStores);
                Iterator localIterator2 = stores.iterator();
                TaskRunMode mode;
                while (localIterator2.hasNext())
                {
                    TaskStore taskStore = (TaskStore)localIterator2.next();
                    TaskRecord taskInfo2 = new TaskRecord(foundTask.group, foundTask.providerName, foundTask.priority, foundTask.name, foundTask.source);

                    TaskRunPolicy policy = taskStore.policy;
                    mode = policy.getRunMode();
                    switch (mode)
                    {
                        case Normal:
                            synchronized (taskStore)
                            {
                                // Normal only records the task in the store and leaves it eligible
                                // to be enqueued.
                                taskStore.queuedTasks.add(taskInfo2);
                            }
                            break;
                        case Discard:
                            taskStore.addDiscard(taskInfo2);
                            flag2 = false;
                            break;
                        case Suspend:
                            taskStore.addSuspendCallback(taskInfo2);
                            flag2 = false;
                            break;
                        default:
                            break;
                    }
                }

                if (flag2)
                {
                    // Enqueue callbacks fire before the DecisionCenter lock is taken.
                    List<TaskLifecycle> lifecycles = NewLego.getInstance().lifecycles;
                    Iterator localIterator3 = lifecycles.iterator();
                    while (localIterator3.hasNext())
                    {
                        TaskLifecycle taskLifecycle = (TaskLifecycle)localIterator3.next();
                        taskLifecycle.enqueue();
                    }

                    decisionCenter.lock.lock();
                    try
                    {
                        // Registering before the push matters because isReady unboxes the task's
                        // pending count, which must already exist. The finally below releases the
                        // lock even when this throws on a cycle.
                        decisionCenter.registerDependencies(foundTask.name, foundTask.tags);

                        Map<ThreadType, PendingTaskQueue> queues = decisionCenter.queues;
                        ThreadType newPriority2 = foundTask.priority;
                        PendingTaskQueue queue = (PendingTaskQueue)queues.get(newPriority2);
                        queue.push(foundTask);

                        Map<String, LegoTask> foundTasks = decisionCenter.tasks;
                        foundTasks.put(foundTask.name, foundTask);

                        // TextUtils.isEmpty treats null as empty, so untagged tasks join no biz
                        // group.
                        boolean empty = TextUtils.isEmpty(foundTask.tag);
                        if (!empty)
                        {
                            Map<String, Set<String>> bizGroups = decisionCenter.bizGroups;
                            boolean contains = bizGroups.containsKey(foundTask.tag);
                            if (!contains) {
                                decisionCenter.bizGroups.put(foundTask.tag, new HashSet());
                            }
                            Map<String, Set<String>> bizGroups2 = decisionCenter.bizGroups;
                            Set<String> names = (Set<String>)bizGroups2.get(foundTask.tag);
                            names.add(foundTask.name);
                        }
                        String msg1 = "DecisionCenter ENQUEUE: " + foundTask.group + "_" + foundTask.providerName + "_" + foundTask.priority + "_" + foundTask.name;
                        System.err.println(msg1);

                        // Signals one waiter only when some pending task of this thread type is
                        // ready; the signal is legal here because the lock is held.
                        boolean bool2 = decisionCenter.tryDispatch(foundTask.priority);
                        if (bool2)
                        {
                            decisionCenter.condition.signal();
                        }
                    } finally {
                        decisionCenter.lock.unlock();
                    }
                }
            }
        }

        TaskScheduler taskRunner = this.decisionCenter.scheduler;
        taskRunner.getClass();
        // MAIN runs ready tasks inline, BACKGROUND starts workers, and any other thread type only
        // enqueues.
        switch (priority) {
            case MAIN:
                // Run ready main-thread tasks one by one, rescanning the queue after each run
                while (true) {
                    DecisionCenter localDecisionCenter = taskRunner.queue;

                    ThreadType readyTaskPriority = ThreadType.MAIN;
                    Map localMap = localDecisionCenter.queues;

                    PendingTaskQueue localTaskQueue = (PendingTaskQueue)localMap.get(readyTaskPriority);
                    localTaskQueue.getClass();
                    TaskQueueIterator localTaskQueueIterator = new TaskQueueIterator(localTaskQueue);
                    LegoTask readyTask;
                    do {
                        boolean hasNextFlag = localTaskQueueIterator.hasNext();
                        if (!hasNextFlag)
                        {
                            // Finding no ready task ends runPoint itself, not just the loop.
                            return;
                        }
                        readyTask = (LegoTask)localTaskQueueIterator.next();
                    }
                    while (!localDecisionCenter.isReady(readyTask));

                    localTaskQueueIterator.remove();
                    Map<ThreadType, ReadyTaskQueue> localReadyQueues = localDecisionCenter.readyQueues;
                    ReadyTaskQueue localReadyTaskQueue = (ReadyTaskQueue)localReadyQueues.get(readyTaskPriority);
                    // The task is offered to the MAIN ready queue before scheduling, because
                    // process runs only tasks it finds there.
                    localReadyTaskQueue.offer(readyTask);

                    if (readyTask == null) {
                        return;
                    }
                    TaskScheduler.schedule(readyTask);
                }

            case BACKGROUND:
                // Each BACKGROUND run submits as many SchedulerWorker instances as the executor's
                // core pool size, on every call.
                for (int i = 0; i < taskRunner.executor.getCorePoolSize(); ++i) {
                    ThreadPoolExecutor localThreadPool = taskRunner.executor;
                    SchedulerWorker localWorker = new SchedulerWorker(taskRunner);
                    localThreadPool.execute(localWorker);
                }
                break;
            default:
                break;
        }
    }
}
