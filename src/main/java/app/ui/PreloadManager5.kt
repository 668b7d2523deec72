/*
 * Keeps one batch preload task per entry id, creating, reusing or recreating it as request events
 * arrive, and starting it afterwards. Construction registers a request handler and a page
 * listener, so making an instance wires it into event and page lifecycle callbacks; the companion
 * holds a lazily created instance. Cancelling marks a task CANCEL, stops its delay timer and
 * prefetch job, reports the end and drops the task from the active map and the job from the shared
 * registry. Intercept and request launches only send reports, on a background coroutine, for entry
 * ids the page-code provider lists.
 */
package app.ui

import com.google.gson.n
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import org.json.JSONObject

class PreloadManager5 {
    /**
     * Keyed by entry id, with at most one task per id.
     */
    val activeTasks = ConcurrentHashMap<String, BatchPreloadTask>()

    val pageCodes = PageCodeProvider { PreloadEntryRegistry.interceptEntryIds() }

    init {
        ECPreloadEventConditionHandler { request, params, pageCode ->
            handleRequest(request, params, pageCode)
        }
        PageManager.addListener(BtmPageListener(this))
    }

    @Synchronized
    fun handleRequest(request: TextHolderBase, params: Map<String, Any?>?, pageCode: String?) {
        request.text?.let { entryId ->
            var task = activeTasks[entryId]
            val existing = task
            if (existing != null) {
                existing.findMatchingItem(request)?.let { item ->
                    if (item.shouldRecreate) {
                        // cancelTask removes the id from activeTasks, and the replacement is put
                        // back under the same id.
                        cancelTask(existing)
                        PreloadEntryRegistry.findEntry(entryId)?.let { entry ->
                            val created = PreloadTaskFactory.create(entry, pageCode)
                            task = created
                            if (created != null) {
                                activeTasks[entryId] = created
                                created.findMatchingItem(request)?.execute(params)
                            }
                        }
                    } else {
                        item.execute(params)
                    }
                }
            } else {
                PreloadEntryRegistry.findEntry(entryId)?.let { entry ->
                    val created = PreloadTaskFactory.create(entry, pageCode)
                    task = created
                    if (created != null) {
                        activeTasks[entryId] = created
                        created.findMatchingItem(request)?.execute(params)
                    }
                }
            }

            // finished tasks are dropped from the active map
            activeTasks.values.filter {
                // Terminal tasks are copied into a list first, so cancelTask can remove them from
                // the map during forEach.
                it.state == PreloadState11.SUCCESS || it.state == PreloadState11.FAIL || it.state == PreloadState11.CANCEL
            }.forEach {
                cancelTask(it)
            }
            task?.start()
        }
    }

    /**
     * Not synchronized itself; callers here already hold the manager's lock. The prefetch job is
     * also removed from the shared registry's task list.
     */
    fun cancelTask(task: BatchPreloadTask) {
        task.state = PreloadState11.CANCEL
        task.delayTimer?.job?.cancel(null)
        task.prefetchJob?.let { job ->
            val manager = PreloadManagerHolder2.getManager()
            job.cancel()
            job.finishTime = System.currentTimeMillis()
            PreloadReporter3.reportTaskEnd(job, "cancel", null)
            manager.tasks.remove(job)
        }
        activeTasks.remove(task.entry.entryId)
    }

    @Synchronized
    fun cancelByPage(pageName: String) {
        // Filtering builds a new map first, so cancelTask can remove entries without disturbing
        // the iteration.
        activeTasks.filter { it.value.entry.pageName == pageName }.values.forEach { task ->
            cancelTask(task)
        }
    }

    /**
     * Only ids the page-code provider returns are reported, and the report runs on a new
     * default-dispatcher scope so the caller is not blocked.
     */
    fun launchIntercept(entryId: String, scene: String?, params: Map<String, Any?>?) {
        if (pageCodes.codes().contains(entryId)) {
            val context = CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher)
            context.launch {
                EcomflowPreloadReporter.reportApiInterceptEvent(this@PreloadManager5, entryId, params, scene)
            }
        }
    }

    /**
     * Works like launchIntercept but also forwards the request body.
     */
    fun launchRequest(
        entryId: String,
        params: Map<String, Any?>?,
        requestBody: n? = null,
        scene: String? = null
    ) {
        if (pageCodes.codes().contains(entryId)) {
            val context = CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher)
            context.launch {
                EcomflowPreloadReporter.reportApiInterceptEvent(this@PreloadManager5, entryId, params, requestBody, scene)
            }
        }
    }


    companion object {
        /**
         * Lazily created shared instance; creating it runs the init wiring above.
         */
        val intPositive0 = LazyFactory2.create {
            PreloadManager5()
        }


        /**
         * Looks up the first feedback record whose resource list contains the scene, under the
         * list's lock. No match ends the call silently, and an exception ends it after reporting
         * ERR100. Otherwise a "hit" event is sent with is_cache 1 or 0, and a missing page, entry
         * or type is sent as "unknown".
         */
        fun reportHit(scene: String, isHit: Boolean) {
            val manager = PreloadManagerHolder2.getManager()
            val info = try {
                synchronized(manager.feedbackInfos) {
                    manager.feedbackInfos.find { scene in it.resourceList }
                } ?: return
            } catch (e: Exception) {
                ExceptionMonitor.report(ErrorCode.ERR100, e, null)
                return
            }
            val json = JSONObject()
            json.put("stage", "hit")
            json.put("is_cache", if (isHit) 1 else 0)
            json.put("resource_id", scene)
            PreloadReporter3.reportEvent(
                json,
                info.taskId,
                info.pageName ?: "unknown",
                info.entryId ?: "unknown",
                info.type ?: "unknown",
                null
            )
        }
    }
}
