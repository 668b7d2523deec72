/*
 * Static thread pool that runs tasks on three kinds of threads. A fixed set of core threads shares
 * one blocking queue, extra work threads are added on demand, and each group thread drains its own
 * per-group queue. execute routes a task by its determinant string: an empty string goes to the
 * core queue, and any other value goes to a group queue found or created under the groupThreads
 * lock. Core threads start lazily on the first execute or submit. When resource awareness is on,
 * CPU and memory snapshots kept current by listeners are folded into a pressure level that can
 * block adding work threads.
 */
package app.ui;

import Y.ARunnableS79S0000000_4;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.LinkedList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Milo 线程池
 */
public final class MiloThreadPool implements TaskExecutor {
    public static final MiloThreadPool INSTANCE = new MiloThreadPool();
    // 组任务队列容量
    public static final int groupQueueCapacity = 128;
    // 工作线程数量上限
    public static final int workQueueCapacity = 64;
    // 工作线程存活时间
    public static final long workKeepAliveSeconds = 60;
    // 组线程存活时间
    public static final long groupKeepAliveSeconds = 180;
    // 核心线程池
    public static final Thread[] coreThreads = new Thread[SchedulerConfig.coreThreadCount];
    // 扩容工作线程
    public static final LinkedList<Thread> workThreads;
    // 组任务线程
    public static final LinkedList<Thread> groupThreads;
    // 组任务队列
    public static final ConcurrentHashMap<Long, ThreadGroupQueue> groupQueues;
    /**
     * Maps each determinant name to its group id; recycleGroup removes the names when their group
     * is recycled.
     */
    public static final ConcurrentHashMap<String, Long> groupNameIds;
    // 运行状态
    public static volatile boolean poolRunning;
    // 核心线程任务队列
    public static final BlockingQueue<Runnable> coreTaskQueue;
    // 上次请求的线程数
    public static int currentThreadLimit;
    public static PoolListener poolListener;
    public static CpuSnapshot2 cpuState;
    public static MemInfo memoryState;
    /**
     * Stays Unknown until both snapshots are non-null; after that updateResourceLevel sets it to
     * Low, Medium or Critical.
     */
    public static volatile PressureLevel resourceLevel = PressureLevel.Unknown;
    public static volatile boolean coreStarted;
    /**
     * Optional veto on expansion; when it is null, only the other conditions in adjustThreadLimit
     * apply.
     */
    public static ExpansionGate resourceGate;
    /**
     * Shared by work and group threads, so ids from both are distinct and appear in the thread
     * names.
     */
    public static final AtomicLong threadIdCounter;

    static {
        poolRunning = true;
        workThreads = new LinkedList<Thread>();
        groupThreads = new LinkedList<Thread>();
        coreTaskQueue = new LinkedBlockingQueue<Runnable>();
        groupQueues = new ConcurrentHashMap<Long, ThreadGroupQueue>();
        groupNameIds = new ConcurrentHashMap<String, Long>();
        threadIdCounter = new AtomicLong(0L);
    }

    /**
     * Called on every execute and submit; the coreStarted flag makes every call after the first
     * only log and return.
     */
    public static void startCoreThreads() {
        if (coreStarted) {
            StringBuilderPool.release(StringBuilderPool.acquire().append("core thread is Inited： ").append(coreThreads.length).append(" count"));
            return;
        }
        coreStarted = true;
        // 启动核心线程
        for (int i = 0; i < coreThreads.length; i++) {
            // Names are 1-based; for example, with 4 core threads they run from Milo-Core-Thread-1
            // to Milo-Core-Thread-4.
            coreThreads[i] = new BPEAThread(new CoreWorker(), "Milo-Core-Thread-" + (i + 1));
            coreThreads[i].start();
        }
        StringBuilderPool.release(StringBuilderPool.acquire().append("core thread： ").append(coreThreads.length).append(" count"));
        if (SchedulerConfig.resourceAware) {
            if (SchedulerConfig.resourceMonitor) {
                // 初始化时获取当前状态
                cpuState = (CpuSnapshot2) MonitorRegistry.getLatest(ResourceType2.Cpu, null);
                memoryState = (MemInfo) MonitorRegistry.getLatest(ResourceType2.Memory, null);
                updateResourceLevel();
                // 注册监听
                MonitorRegistry.subscribe(ResourceType2.Cpu, new CpuStateListener2(), false, 0L, null);
                MonitorRegistry.subscribe(ResourceType2.Memory, new MemoryStateListenerImpl(), false, 0L, null);
            } else {
                // Without the monitor, schedules a delayed runnable instead of subscribing.
                DelayedRunner.postDelayed(3000L, new ARunnableS79S0000000_4(95));
            }
        }
    }

    /**
     * Both overloaded gives Critical, exactly one gives Medium, and neither gives Low. If either
     * snapshot is null, the previous level is kept.
     */
    public static void updateResourceLevel() {
        if (cpuState != null && memoryState != null) {
            resourceLevel = (cpuState.isOverloaded()) && (memoryState.isOverloaded()) ? PressureLevel.Critical : (cpuState.isOverloaded() && !memoryState.isOverloaded() || !cpuState.isOverloaded() && memoryState.isOverloaded() ? PressureLevel.Medium : PressureLevel.Low);
        }
    }

    /**
     * Adds at most one work thread per call. The request must be higher than the last one and more
     * than twice the current thread count, dynamic expansion must be on, fewer than 64 work
     * threads may exist, the gate must allow it, and resource-aware mode must not be at Critical.
     * Example: with 4 core threads and 2 work threads a request must exceed 12, so going from 10
     * to 13 adds one thread.
     */
    public static void adjustThreadLimit(final int request) {
        if (request > currentThreadLimit && SchedulerConfig.dynamicExpansion && request > (coreThreads.length + workThreads.size()) * 2 && workThreads.size() < workQueueCapacity && (resourceGate == null || resourceGate.allowsExpansion()) && !(SchedulerConfig.resourceAware && resourceLevel == PressureLevel.Critical)) {
            final long threadId = threadIdCounter.incrementAndGet();
            final Thread workerThread = new BPEAThread(new WorkWorker(), "Milo-Work-Thread-" + threadId);
            workerThread.start();
            workThreads.add(workerThread);
            StringBuilderPool.release(StringBuilderPool.acquire().append("after expanded，size is: ").append(workThreads.size()));
            if (poolListener != null) {
                poolListener.onPoolChanged();
            }
        }
        // Recorded even when no thread was added, so the next call must exceed this value to
        // expand.
        currentThreadLimit = request;
    }

    /**
     * The determinant must be non-null because its length is read. A known name reuses its group
     * id, and if that id's queue is gone a new queue is made under the same id. An unknown name
     * takes the first existing group queue below groupQueueCapacity; otherwise it gets a new id,
     * thread and queue.
     */
    @Override
    public final void execute(final Runnable task, final String determinant) {
        try {
            startCoreThreads();
            if (determinant.length() > 0) {
                // Holding this lock keeps group lookup and registration in step with recycleGroup,
                // which takes the same lock.
                synchronized (groupThreads) {
                Long groupId = groupNameIds.get(determinant);
                if (groupId == null) {
                    ThreadGroupQueue smallestQueue = null;
                    for (final ThreadGroupQueue queue : groupQueues.values()) {
                        // Takes the first queue found under capacity, not the emptiest; the map's
                        // iteration order decides which one.
                        if (queue.taskQueue.size() < groupQueueCapacity) {
                            smallestQueue = queue;
                            break;
                        }
                    }
                    if (smallestQueue == null) {
                        groupId = threadIdCounter.incrementAndGet();
                        final Thread groupThread = new BPEAThread(new GroupWorkWorker(groupId), "Milo-Group-Thread-" + groupId);
                        groupThread.start();
                        groupThreads.add(groupThread);
                        // Maps the name to the new id, so later tasks with this determinant skip
                        // the search.
                        groupNameIds.put(determinant, groupId);
                        smallestQueue = new ThreadGroupQueue();
                        smallestQueue.groupNames.add(determinant);
                        groupQueues.put(groupId, smallestQueue);
                    }
                    smallestQueue.taskQueue.put(task);
                } else {
                    final ThreadGroupQueue queue2 = groupQueues.get(groupId);
                    if (queue2 == null) {
                        final ThreadGroupQueue newQueue = new ThreadGroupQueue();
                        newQueue.groupNames.add(determinant);
                        groupQueues.put(groupId, newQueue);
                        newQueue.taskQueue.put(task);
                    } else if (queue2.taskQueue != null) {
                        queue2.taskQueue.put(task);
                    }
                }
                }
            } else {
                coreTaskQueue.put(task);
            }
        } catch (InterruptedException e) {
            // Rethrows the InterruptedException from put as it is, without declaring it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Scheduled tasks always go to the core queue and never to a group.
     */
    @Override
    public final void submit(final ScheduledTask task) {
        try {
            startCoreThreads();
            coreTaskQueue.put(task);
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    // 不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
