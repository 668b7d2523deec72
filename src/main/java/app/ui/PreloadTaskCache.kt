/*
 * Keeps preload tasks per key in an LruCache of at most ten lists. Entries come from attachTask,
 * which stores a data source, or addRequestId, which stores a request id, and findMatchingTask
 * removes duplicates. evict drops a key, cancels its request ids on the task manager's executor
 * and closes its data sources. The delayed refetch checks the same lists by timestamp.
 */
package app.ui

import android.util.LruCache
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 预加载任务缓存管理
 * 按 key 记录 requestId 与数据源，移除 key 时取消任务并关闭数据源
 */
class PreloadTaskCache {

    companion object {

        // 最多保留 10 个 key 的任务列表
        val cache = LruCache<String, CopyOnWriteArrayList<PreloadTaskEntry>>(10)

        fun evict(key: String) {
            cache.remove(key)?.forEach {
                it.taskId?.also { taskId ->
                    ImageMonitorSender.holder.get()?.also { sender ->
                        val taskManager = sender.taskManager
                        // Cancellation is submitted to the executor rather than run on the calling
                        // thread.
                        taskManager.executor.submit(Runnable { taskManager.cancel(taskId) })
                    }
                }
                it.taskResult?.close()
            }
        }

        val instance = PreloadTaskCache()

        /**
         * Returns the first existing entry that matches on any field set in newItem: equal taskId,
         * the same taskResult instance by identity, or equal timestamp. Null fields never match,
         * so an all-null probe finds nothing.
         */
        fun findMatchingTask(
            existing: List<PreloadTaskEntry>, newItem: PreloadTaskEntry,
        ): PreloadTaskEntry? = existing.firstOrNull { existingItem ->
            when {
                newItem.taskId != null && newItem.taskId == existingItem.taskId -> true
                newItem.taskResult != null && newItem.taskResult === existingItem.taskResult -> true
                newItem.timestamp != null && newItem.timestamp == existingItem.timestamp -> true
                else -> false
            }
        }

        var lastSyncTime = 0L
    }

    fun attachTask(
        key: String, taskResult: TaskResult3<Any?>,
    ) {
        val list = getOrCreateTasks(key)
        val newTask = PreloadTaskEntry(taskResult = taskResult)
        // The callback receives the entry actually stored, which may be an earlier duplicate
        // rather than newTask.
        getOrAddTask(list, newTask).let { task ->
            taskResult.addCallback(TaskRemovalCallback(list, task), ExecutorHolder.instance)
        }
    }

    /**
     * 仅存储 requestId 信息
     */
    fun addRequestId(key: String, requestId: String?) {
        val list = getOrCreateTasks(key)
        val newTask = PreloadTaskEntry(taskId = requestId)
        getOrAddTask(list, newTask)
    }

    /**
     * Synchronized on the instance makes find-then-add atomic among callers of the same object;
     * the shown callers all use the shared instance.
     */
    @Synchronized
    fun getOrAddTask(
        list: MutableList<PreloadTaskEntry>, preloadTask: PreloadTaskEntry,
    ): PreloadTaskEntry {
        val existingTask = findMatchingTask(list, preloadTask)
        return existingTask ?: preloadTask.also {
            list.add(it)
        }
    }

    /**
     * Get-then-put runs under the same instance lock, so two callers cannot create separate lists
     * for one key.
     */
    @Synchronized
    fun getOrCreateTasks(key: String): CopyOnWriteArrayList<PreloadTaskEntry> {
        val taskCache = cache
        return taskCache[key] ?: CopyOnWriteArrayList<PreloadTaskEntry>().also {
            taskCache.put(key, it)
        }
    }
}
