/*
 * Tracks one preload entry from creation until its batch prefetch is queued. The constructor
 * builds a trace ID and reports a create stage. checkSatisfied moves the task forward once every
 * API and event condition is satisfied, and prepare turns the first API item carrying product IDs
 * into a BatchPrefetchJob. The state value checks at the top of checkSatisfied and prepare make
 * later calls return early once SATISFY or ENQUEUE is reached. The job is either started at once
 * or queued behind the manager's running task.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadApiData
import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEntry
import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEventData
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import org.json.JSONObject

/**
 * Top-level batch preload task.
 */
class BatchPreloadTask(
    val entry: ECPreloadEntry,
    val apiItems: List<PreloadItem2>?,
    val eventItems: List<PreloadEventTask>?,
    val sourceTag: String?
) {

    /**
     * Built from the entry ID, the device ID and the current time in milliseconds, joined by
     * underscores; it is also used as the prefetch job's key.
     */
    val traceId: String
    var state: PreloadState11 = PreloadState11.INIT
    var delayTimer: DelayTimer? = null
    val createTime: Long
    var prefetchJob: BatchPrefetchJob? = null

    init {
        this.createTime = System.currentTimeMillis()
        val sb = StringBuilderX.obtain().append(entry.entryId).append('_')
        val accountService: IAccountDependencyService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceCenter.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.onCreate(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name,
                accountService != null
            )
        } else {
            ServiceCenter.instance.ensureInitialized()
            accountService = ServiceCenter.registry.getService(IAccountDependencyService::class.java)
        }
        // The !! throws NullPointerException when neither branch produced an account service.
        this.traceId = StringBuilderX.release(sb.append(accountService!!.getDeviceId()).append('_').append(System.currentTimeMillis()))
        this.state = PreloadState11.INIT
        PreloadConfigHolder9.config.getValue()
        val createParams = JSONObject()
        createParams.put("stage", "create")
        PreloadReporter3.report(createParams, this.traceId, this.entry.pageName ?: "unknown", this.entry.entryId ?: "unknown", this.entry.type ?: "unknown", this.sourceTag)
    }
    
    fun prepare() {
        // Returns once the task is enqueued. Calls that pass this guard report a prepare stage
        // even when they return early below, so the stage can be reported more than once.
        if (this.state.value >= PreloadState11.ENQUEUE.value) {
            return
        }
        val stageParams = JSONObject()
        stageParams.put("stage", "prepare")
        stageParams.put("create_to_prepare_dur", System.currentTimeMillis() - this.createTime)
        PreloadReporter3.report(
            stageParams,
            this.traceId,
            this.entry.pageName ?: "unknown",
            this.entry.entryId ?: "unknown",
            this.entry.type ?: "unknown",
            this.sourceTag
        )
        // Only PDP batch API entries produce a job; entries of other types return after the report
        // without changing state.
        if (this.entry.type == PreloadEntryType.PDP_BATCH_API.valueStr) {
            val list = this.apiItems
            if (list == null) {
                return
            }
            // Picks the first API item whose params contain product_id; later items are ignored.
            var uniqueApiItem: PreloadItem2? = null
            for (item in list) {
                val paramsMap = item.params
                if (paramsMap == null || paramsMap["product_id"] == null) {
                    continue
                }
                uniqueApiItem = item
                break
            }

            if (uniqueApiItem == null) {
                return
            }
            val paramsMap2 = uniqueApiItem.params
            if (paramsMap2 == null) {
                return
            }
            val productIds = paramsMap2["product_id"]
            if (productIds == null || productIds.isEmpty()) {
                return
            }

            // Traffic sources come from the entry's preload params; unreadable values are skipped
            val trafficSources = ArrayList<Int>()
            // One try covers the whole loop, so a non-integer element stops parsing and keeps the
            // sources added before it.
            try {
                val ecPreloadParams = this.entry.preloadParam
                if (ecPreloadParams != null) {
                    val providedList = ecPreloadParams.getAsJsonArray("traffic_source_list")
                    if (providedList != null) {
                        for (element in providedList) {
                            trafficSources.add(element.asInt)
                        }
                    }
                }
            } catch (e: Exception) { }

            val batchData = BatchPreloadData(productIds, trafficSources, entry.pageName ?: "unknown")
            val key = traceId

            val job = BatchPrefetchJob(batchData, key, this.entry, PreloadTaskCallback(this), this.sourceTag)
            this.prefetchJob = job
            job.createTime = this.createTime
            job.prepareTime = System.currentTimeMillis()
            // Every job is recorded in tasks; it runs immediately only when no task is running,
            // and otherwise it waits in pendingTasks.
            val manager = PreloadManagerHolder2.getManager()
            manager.tasks.add(job)
            if (manager.runningTask == null) {
                PreloadTaskManager.execute(job)
            } else {
                manager.pendingTasks.add(job)
            }
            this.state = PreloadState11.ENQUEUE
        }
    }

    fun checkSatisfied() {
        if (this.state.value >= PreloadState11.SATISFY.value) {
            return
        }
        var allSatisfied = true
        val apiItems = this.apiItems
        // Null API or event lists count as satisfied, so an entry with neither list is satisfied
        // on the first call.
        if (apiItems != null && apiItems.any { !it.satisfied }) {
            allSatisfied = false
        } else {
            val eventItems = this.eventItems
            if (eventItems != null && eventItems.any { !it.satisfied }) {
                allSatisfied = false
            }
        }
        
        var apiSize = 0
        this.apiItems?.let { apiSize = it.size }
        
        var apiSatisfiedCount = 0
        this.apiItems?.filter { it.satisfied }?.let { apiSatisfiedCount = it.size }
        
        var eventSize = 0
        this.eventItems?.let { eventSize = it.size }
        
        var eventSatisfiedCount = 0
        this.eventItems?.filter { it.satisfied }?.let { eventSatisfiedCount = it.size }

        if (allSatisfied) {
            this.state = PreloadState11.SATISFY
            // With no positive delay the job is prepared at once. Otherwise a single DelayTimer
            // calls prepare after entry.delay, and the state becomes DELAYING. If a timer already
            // exists, LIZ(null) is called on its job and no new timer is created.
            if (this.entry.delay <= 0L) {
                prepare()
                return
            }
            val timer = this.delayTimer
            if (timer != null) {
                timer.job?.LIZ(null)
            }
            if (this.delayTimer == null) {
                this.delayTimer = DelayTimer(this.entry.delay) { prepare() }
                this.state = PreloadState11.DELAYING
            }
        }
    }

    /**
     * Matches by the runtime type of data and returns the first item whose data is equal; any
     * other type, or null, gives null.
     */
    fun findMatchingItem(data: TextHolderBase?): PreloadCondition? {
        return if (data is ECPreloadEventData) {
            eventItems?.firstOrNull { it.data == data }
        } else if (data is ECPreloadApiData) {
            apiItems?.firstOrNull { it.data == data }
        } else null
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
