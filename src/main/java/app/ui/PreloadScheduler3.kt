/*
 * Priority queue and executor pool for preload work. registerTasks picks a job for each group,
 * builds the tasks, stores them in PreloadTaskMap and enqueues a TaskWrapper7 weighted from
 * recorded stats. flushQueue then sorts the queue, and ensureExecutors keeps three executors
 * draining it. The queue object is the lock that PreloadTasks also uses for every change.
 */
package app.ui

import java.util.LinkedList

object PreloadScheduler3 {
    /**
     * Reused across registrations: registerTasks looks jobs up by class before creating new ones.
     */
    internal val jobs = ArrayList<AsyncJob<*, *>>()
    internal val queue = LinkedList<TaskWrapper7>()
    /**
     * Created on first access; PreloadRecorder.startThread posts RecorderStarter to it.
     */
    internal val executorLimit = lazy {
        ExecutorUtils.newFixedExecutor("preload-scheduler", 3)
    }
    val executors = ArrayList<ExecutorWithState>()

    /**
     * 将任务封装后放入 PreloadScheduler3 队列。
     *
     * @param   scene                         预加载调度场景
     * @param   task                          准备调度的任务对象
     * @param   lookup                        统计记录查询，用于计算优先级
     * @param   initialWeight                 直接指定的优先级，非空时不再计算
     * @param   runnable                      任务具体的工作内容
     */
    fun enqueue(
        scene: TaskScene<*>,
        task: PreloadTask26<*>,
        lookup: PreloadLookup? = null,
        initialWeight: Float? = null,
        runnable: Runnable
    ) {
        val wrapper = TaskWrapper7(
            scene, task, runnable)
        wrapper.priority = initialWeight ?:
            // 根据统计数据计算 weight, 没有统计数据时为 0
            lookup?.let {
                var successSum = 0L
                var failSum = 0L
                var requestSum = 0L
                for (map in it.lookup(task.keyLazy.value, scene).entries) {
                    val record = map.value
                    requestSum += record.commitCount
                    successSum += record.successCount
                    failSum += record.failCount
                }

                var weight = 0.0f
                if (requestSum != 0L) {
                    // 按整数除法计算
                    val successRate = successSum / requestSum
                    // All sums are Long, so both divisions truncate: success 3, fail 1, requests 4
                    // gives successRate 0 and weight 4/4*(2-0)+0.0001 = 2.0001, while success 4 of
                    // 4 gives 1*(2-1)+0.0001 = 1.0001.
                    weight = (failSum + successSum) / requestSum * (2 - successRate) +
                            // 必须为正数 向上+个很小的值
                            0.0001f
                }
                weight
            } ?: 0.0f

        synchronized(queue) {
            queue.add(wrapper)
        }
    }

    fun flushQueue() {
        // isEmpty() 瞬时操作，不需要加锁
        if (queue.isEmpty()) return
        // 排序
        synchronized(queue) {
            // Order comes from TaskWrapper7's own comparison.
            queue.sort()
        }
        ensureExecutors()
    }

    // 补足执行器数量，并启动所有空闲的执行器
    fun ensureExecutors() {
        // Shut-down executors are dropped and replaced so the pool is back to three.
        executors.removeAll { it.executor.isShutdown }
        while (executors.size < 3) {
            executors.add(
                ExecutorWithState(
                    PreloadGlobals.createExecutor("preload-task-executor"),
                    ExecutorState.IDLE))
        }
        for (executor in executors) {
            synchronized(queue) {
                // Checked and set under the queue lock so two callers cannot submit a second drain
                // for the same executor.
                if (executor.state != ExecutorState.RUNNING) {
                    executor.state = ExecutorState.RUNNING
                    executor.executor.submit(Runnable { executor.drainQueue() })
                }
            }
        }
    }

    /**
     * Snapshots IDLE tasks, then for each scene runs every Worker3 found in the tasks' sceneName
     * and enqueues with weight 0 each PreloadBatch task that has a ready item. It does not call
     * flushQueue, so those wrappers wait for the next flush.
     */
    fun dispatch(scenes: List<TaskScene<*>>) {
        // 只拿 IDLE 状态的任务
        val predicate: (PreloadTask26<*>) -> Boolean = {
            it.state == PreloadState2.IDLE
        }

        // 把整个 taskMap 中的任务快照捞出来，避免在循环中反复拿锁。
        val buffer = ArrayList<PreloadTask26<*>>()
        synchronized(PreloadTaskMap.taskMap) {
            PreloadTaskMap.taskMap.values.forEach {
                if (predicate(it)) buffer.add(it)
            }
        }
        if (buffer.isEmpty()) {
            return
        }

        val workers = ArrayList<Worker3>()
        buffer.forEach {
            val worker = it.sceneName as? Worker3
            if (worker != null) {
                workers.add(worker)
            }
        }


        for (scene in scenes) {
            val it = workers.iterator()
            // Workers run once per scene, so with two scenes each worker executes twice.
            while (it.hasNext()) it.next().execute()
            // 筛选出可调度的任务（Gate 已经就绪）
            for (task in buffer) {
                val handler = task.handler
                if (handler is PreloadBatch) {
                    val items = handler.items()

                    if (items.isEmpty()) {
                        continue
                    }

                    // scene.prepare runs before each readiness check; the first ready item
                    // enqueues the task and break skips the rest, so a task is queued at most once
                    // per scene.
                    for (item in items) {
                        scene.prepare()
                        if (item.isReady()) {
                            enqueue(
                                scene,
                                task,
                                initialWeight = 0.0f,
                                runnable = RunHandler7(
                                    handler,
                                    task,
                                    scene))
                            break
                        }
                    }
                }
            }
        }
    }

    fun registerTasks(taskGroups: Map<TaskScene<*>, List<AssemGroup<*, *>>>) {
        // The record store is flushed only after all enqueues and the queue flush.
        val lookup = PreloadGlobals.config?.recordStore()
        for ((scene, group) in taskGroups) {
            // 先找到对应的 job: 优先使用分组中的 job, 其次复用已有的同类 job, 都没有再反射创建
            for (value in group) {
                // Job order: the group's own job (added to jobs if new), then the first cached job
                // of jobClass, then a reflective no-arg instance, which is cached.
                val hookLoader: AsyncJob<*, *> = value.job?.also {
                    if (!jobs.contains(it)) jobs.add(it)
                } ?: jobs.filterIsInstance(value.jobClass).firstOrNull()
                    ?: value.jobClass.newInstance().also { jobs.add(it) }

                val tasks = value.entries.map {
                    // Entries with a prebuilt task keep it; otherwise a batch job gets a
                    // BatchPreloadTask.
                    it.task ?: if (hookLoader is PreloadBatch) {
                        BatchPreloadTask(it.taskClass, it.gate, value.ownerClass)
                    } else {
                        PreloadTask26(it.taskClass, it.gate, value.ownerClass)
                    }
                }

                tasks.forEach { task ->
                    task.handler = hookLoader
                    task.scene = scene
                    task.sceneName = scene.getExtra()
                    synchronized(PreloadTaskMap.taskMap) {
                        // Keyed by class name, so a later task of the same class replaces the
                        // earlier one in the map.
                        PreloadTaskMap.taskMap[task.taskClass.name] = task
                    }
                    if (PreloadGlobals.config != null && task.scene != null) {
                        // runCatching drops any failure while recording, so registration
                        // continues.
                        runCatching {
                            PreloadRecorder.startEventsLazy.value
                                .add(PreloadStartEvent(task.keyLazy.value, requireNotNull(task.scene) { "Require scene is not null but null." }))
                        }
                        PreloadRecorder.startThread()
                    }
                    enqueue(
                        scene,
                        task,
                        lookup,
                        runnable = FillBatch7(
                            task,
                            hookLoader,
                            scene)
                    )
                }
            }
        }
        // Sorting and starting executors happens once for the whole batch.
        flushQueue()
        lookup?.flush()
    }

}
