/*
 * Splits a batch preload request's product IDs into groups and issues one prefetch call per group
 * through the PDP prefetch service. Every returned Disposable is kept so that onPrepare can
 * dispose it. The group size comes from the pdp_batch_prefetch_split settings map. A shared
 * AtomicInteger is counted up once per group and handed, together with this job, to each
 * CountdownCallback6. The remaining members expose the key, entry, source, priority and timestamps
 * that the preload task machinery reads and sets.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.PdpPrefetchServiceImpl
import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEntry
import com.ss.android.ugc.aweme.ecommerce.service.IPdpPrefetchService
import java.util.concurrent.atomic.AtomicInteger

/**
 * BatchPreloadTask.prepare builds this job and sets createTime and prepareTime right after
 * construction; all four timestamps stay at -1 until something sets them.
 */
class BatchPrefetchJob(
    @JvmField val request: BatchPreloadData,
    @JvmField val key: String,
    @JvmField val taskEntry: ECPreloadEntry,
    callback: PreloadTaskCallback,
    @JvmField val sourceTag: String?
) : PreloadTask25() {

    @JvmField
    val callback: TaskResultListener = callback
    @JvmField
    val itemCount: Int
    /**
     * The list is lazy, so a job that never fetches never allocates it; entries may be null
     * because the service's return value is stored as it is.
     */
    val disposables: MutableList<Disposable?> by lazy { ArrayList<Disposable?>() }
    var fetchDoneTime: Long = -1L
    var createTime: Long = -1L
    var prepareTime: Long = -1L
    var finishTime: Long = -1L

    var label: String? = null

    init {
        this.itemCount = request.productIds.size
    }

    /**
     * Disposes every subscription collected by earlier fetch calls; the list is not cleared, so
     * disposed entries stay in it.
     */
    override fun onPrepare() {
        val disposableList = disposables
        for (disposable in disposableList) {
            disposable?.dispose()
        }
    }

    override fun fetch() {
        val defaultSize = 30
        val defaultMap: Map<String, String> = StringConstantMapX.INSTANCE
        // The group size is looked up in order: the settings map entry for the request's page
        // name, then the map's "default" entry, then 30. Any exception, such as a non-numeric
        // value, also yields 30. Example: the map {"default": "20"} and a page name absent from it
        // give a group size of 20.
        val groupSize = try {
            val remoteConfig = SettingsManager.LIZLLL().LJIIIIZZ("pdp_batch_prefetch_split", Map::class.java, defaultMap) as Map<String, String>?
            val pageValue = (remoteConfig ?: defaultMap)[request.pageName]
            if (pageValue != null) {
                CastIntegerProtector.parseInt(pageValue)
            } else {
                val parentMap = SettingsManager.LIZLLL().LJIIIIZZ("pdp_batch_prefetch_split", Map::class.java, defaultMap) as Map<String, String>?
                val defaultValue = (parentMap ?: defaultMap)["default"]
                if (defaultValue != null) {
                    CastIntegerProtector.parseInt(defaultValue)
                } else {
                    defaultSize
                }
            }
        } catch (e: Exception) { defaultSize }
        // Incremented once per batch before that batch's prefetch is issued, and passed with this
        // job to every batch's CountdownCallback6.
        val remaining = AtomicInteger(0)
        val batches = ListUtils17.chunked(request.productIds, groupSize)
        for (batch in batches) {
            remaining.incrementAndGet()
            val ids = batch
            // Uses a registered IPdpPrefetchService if one exists. Otherwise it lazily creates one
            // shared PdpPrefetchServiceImpl, using double-checked locking on the interface's class
            // object, so concurrent fetches create it at most once.
            val registered = ServiceRegistry2.getService(IPdpPrefetchService::class.java, false)
            val service: IPdpPrefetchService
            if (registered != null) {
                service = registered as IPdpPrefetchService
            } else {
                if (ServiceRegistry2.pdpPrefetchService == null) {
                    synchronized(IPdpPrefetchService::class.java) {
                        if (ServiceRegistry2.pdpPrefetchService == null) {
                            ServiceRegistry2.pdpPrefetchService = PdpPrefetchServiceImpl()
                        }
                    }
                }
                service = ServiceRegistry2.pdpPrefetchService
            }
            disposables.add(
                service.prefetch(
                    ids,
                    request.trafficSources,
                    null,
                    request.pageName,
                    null,
                    CountdownCallback6(
                        this,
                        remaining
                    )
                )
            )
        }
    }

    override fun getFetchTime(): Long {
        return fetchDoneTime
    }

    override fun getSource(): String? {
        return sourceTag
    }

    override fun getEntry(): ECPreloadEntry {
        return taskEntry
    }

    override fun getRequest(): TaskFeedbackInfo {
        return TaskFeedbackInfo(this.key, this.taskEntry.pageName, this.taskEntry.entryId, this.taskEntry.type, this.request.productIds)
    }

    override fun getKey(): String {
        return key
    }

    /**
     * The priority is the number of product IDs captured at construction.
     */
    override fun getPriority(): Int {
        return itemCount
    }

    override fun getStartTime(): Long {
        return prepareTime
    }

    override fun getEndTime(): Long {
        return createTime
    }

    override fun getExpireTime(): Long {
        return finishTime
    }

    override fun setStartTime(value: Long) {
        fetchDoneTime = value
    }

    override fun setEndTime(value: Long) {
        finishTime = value
    }

}
