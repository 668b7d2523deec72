/*
 * Keeps a blocking queue of preload tasks that it shares with a PreloadTaskWorker. enqueue and
 * enqueueBatch stamp each task's creation time, add it to the queue and ask the worker to
 * schedule. Page destruction cancels that page's tasks on the worker's executor and, when load
 * retreat is enabled, notifies that page's listeners. One instance is created on the first read of
 * the companion getter, and that instance registers a retreat listener when load retreat is
 * globally enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager
import kotlinx.coroutines.cancel
import org.json.JSONObject
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/**
 * 预加载任务管理器
 */
class PreloadTaskManager2 {

    val queue: BlockingQueue<PreloadTaskInfo> = LinkedBlockingQueue()
    val worker = PreloadTaskWorker(queue)

    init {
        AppInitializer3()
        if (LoadRetreatConfigs.isGlobalEnabled()) {
            LoadRetreatTracker.globalListeners.add(PreloadRetreatListener(this))
        }
    }

    /**
     * 批量添加任务
     *
     * @param tasks 任务列表
     */
    fun enqueueBatch(tasks: List<PreloadTaskInfo>) {
        // Tasks are stamped before they enter the queue, so a scheduled worker never sees an
        // unstamped task from this path; each task reads the clock separately.
        tasks.forEach { it.createTimeMillis = System.currentTimeMillis() }
        queue.addAll(tasks)
        worker.schedule("add batch", false)
    }

    /**
     * @param preLT 任务信息
     *
     * @return taskInfo Id
     */
    fun enqueue(preLT: PreloadTaskInfo): String? {
        preLT.createTimeMillis = System.currentTimeMillis()
        queue.add(preLT)
        worker.schedule("add", false)
        return preLT.requestId
    }

    /**
     * 取消指定页面的预加载任务
     *
     * @param pageName
     */
    fun onPageDestroyed(pageName: String) {
        // Matches on exact page-name equality, so tasks with a null pageName are never cancelled
        // here.
        val filter = { task: PreloadTaskInfo -> task.pageName == pageName }
        worker.executor.submit(Runnable { worker.cancelTasks(filter) })
        if (LoadRetreatConfigs.config.enable) {
            val key = LoadRetreatTracker.resolveKey(pageName)
            if (key != null) {
                val listeners = LoadRetreatTracker.pageListeners[key]
                if (listeners != null) {
                    // Listeners receive onEnter with the resolved key, not the raw page name.
                    for (cb in listeners) cb.onEnter(key)
                }
            }
        }
    }

    val currentPage: String?
        get() = worker.currentPage

    companion object {
        var instance: PreloadTaskManager2? = null
            get() {
                // The instance is created on first read, so the getter never returns null even
                // though the type is nullable.
                if (null == field) {
                    field = PreloadTaskManager2()
                }
                return field
            }
            private set

        @JvmStatic
        fun cancelVerticalSearch() {
            EcomApiLifecycleManager.apply {
                // Acts only when vertical search is enabled: it drops the pending job, cancels and
                // clears the scope, then cancels the "vertical_search" scene.
                if (EcomApiLifecycleManager.isVerticalSearchEnabled) {
                    pendingJob = null
                    scope?.cancel(null)
                    scope = null
                    cancelScene("vertical_search", null)
                }
            }
        }

        @JvmStatic
        fun reportPreloadHit(
            pageName: String?,
            preloadName: String?,
            preloadType: String?,
            resourceId: String?,
            cache: Boolean
        ) {
            val payload = JSONObject()
            payload.put("stage", "hit")
            // The cache flag is sent as 1 or 0 rather than as a boolean.
            payload.put("is_cache", if (cache) 1 else 0)
            payload.put("resource_id", resourceId)
            payload.put("page_name", pageName)
            payload.put("preload_type", preloadType)
            payload.put("preload_name", preloadName)
            EventTracker28.report(
                "rd_tiktokec_common_preload_hit",
                payload
            )
        }
    }
}
