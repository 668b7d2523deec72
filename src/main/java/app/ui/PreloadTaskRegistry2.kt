/*
 * Holds the shared lists of prefetch tasks, feedback records and running tasks behind a lazily
 * created instance. At construction it registers a listener with the load-retreat monitor, but
 * only when that experiment is enabled. reportExecute stamps a task's start time, reports an
 * "execute" stage event and then runs the task.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigPageLife
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

@StrategyMarker
class PreloadTaskRegistry2 {
    /**
     * Single calls on these synchronized lists are guarded, but iterating them requires
     * synchronizing on the list, as the callers do.
     */
    val tasks = Collections.synchronizedList(mutableListOf<PreloadTask25>())
    val feedbackInfos = Collections.synchronizedList(mutableListOf<TaskFeedbackInfo>())
    val runningTasks = CopyOnWriteArrayList<PreloadTask25>()
    var loadRetreatConfig: EcomLoadRetreatConfigPageLife? = null

    init {
        if (LoadRetreatExperiment.isEnabled()) {
            LoadRetreatMonitor.pageLifeListeners.add(LoadRetreatRegistryListener(this))
        }
    }

    companion object {
        val instance = LazyFactory2.create { PreloadTaskRegistry2() }

        fun reportExecute(task: PreloadTask25) {
            task.startTime = System.currentTimeMillis()
            val json = JSONObject()
            json.put("stage", "execute")
            json.put("prepare_to_execute_dur", System.currentTimeMillis() - task.prepareTime)
            json.put("count", task.priority)
            PreloadReporter3.reportEvent(
                json,
                task.key,
                task.entry.pageName ?: "unknown",
                task.entry.entryId ?: "unknown",
                task.entry.type ?: "unknown",
                task.request
            )
            task.execute()
        }
    }
}
