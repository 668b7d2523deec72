/*
 * Keeps an in-memory map of consent records keyed by entity key, rebuilt from a JSON string in
 * preferences whenever the stale flag is set. Status and flow reads go through this map, then
 * through the first registered handler that claims the key. There are two write paths.
 * updateStatus changes the cache first and then queues the upload. uploadThenUpdateStatus queues
 * the upload and changes the cache only when it succeeds. Each local change persists the whole map
 * and queues a listener notification task.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.pns.consent.api.IPNSConsentHandler
import com.ss.android.ugc.aweme.pns.consent.core.network.ConsentEntityWithRecord
import com.ss.android.ugc.aweme.pns.consent.core.network.FetchConsentResponse
import com.ss.android.ugc.aweme.pns.consent.core.network.LightConsentRecord
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object ConsentClient {

    /**
     * uploadThenUpdateStatus checks this is assigned before doing anything;
     * NotifyConsentRecordsUpdateTask reads enableSync from it.
     */
    lateinit var consentConfig: ConsentConfig2
    /**
     * Volatile so a flag set on one thread is seen by callers on other threads without locking.
     */
    @Volatile
    var isInitialized = false

    fun getConsentStatus(
        consentKey: String,
        extraParams: Map<String, Any>?
    ): ConsentStatus {
        // With no cached entry the result is CONSENT_NOT_PRESENT_IN_CACHE; a cached status string
        // that fromValue cannot map becomes UNSUPPORTED.
        val rawStatus = loadCachedRecords()[consentKey]?.record?.status
            ?.let { ConsentStatus.fromValue(it) ?: ConsentStatus.UNSUPPORTED }
            ?: ConsentStatus.CONSENT_NOT_PRESENT_IN_CACHE
        // The first handler whose canHandle accepts the key may remap the status; with no such
        // handler the raw status is returned.
        return findHandler(consentKey)?.mapStatus(rawStatus) ?: rawStatus
    }

    fun getFlow(consent : String):String {
        // A missing record or flow yields an empty string.
        val flow = loadCachedRecords()[consent]?.record?.flow.orEmpty()
        return findHandler(consent)?.mapFlow(flow) ?: flow
    }

    @JvmStatic
    fun uploadThenUpdateStatus(
        callback: ConsentCallback2,
        uid: String,
        consentRecords: List<ConsentRecord>
    ) {
        // Returns without calling the callback, so the caller gets no result at all in this case.
        if (!isInitialized || !::consentConfig.isInitialized) {
            getLogger().w("PNSConsentClient@ddc1") { "ConsentClient not initialized" }
            return
        }
        if (consentRecords.isEmpty()) {
            callback.onFailure(-2, "records list is empty")
            getLogger().i("PNSConsentClient@ddc1") { "uploadThenUpdateStatus: records is null or length = 0" }
            return
        }

        // Keep records the predicate accepts, or whose status, flow or collection point differ from the cache
        val recordsToUpdate = consentRecords.filter { entity ->
            val cached = loadCachedRecords()[entity.entityKey]?.record
            // The record's own predicate, when present, overrides the field comparison below;
            // cached is null for a key never stored.
            val shouldUpdateByPredicate = entity.shouldProceedWhenUpdate?.invoke(cached)
            // The handler is told about every checked record, whether or not it ends up kept.
            findHandler(entity.entityKey)?.onRecordsChecked()

            if (shouldUpdateByPredicate != null) {
                shouldUpdateByPredicate
            } else {
                // The comparisons ignore case, so a cached flow "Signup" against a new "signup"
                // counts as unchanged. With nothing cached, the cached side is null and the record
                // is always kept.
                val cachedStatusText = cached?.status?.lowercase()
                val newStatusText = entity.status.toString().lowercase()
                val statusChanged = newStatusText != cachedStatusText

                val cachedFlow = cached?.flow?.lowercase()
                val newFlow = entity.businessFlow.lowercase()
                val flowChanged = newFlow != cachedFlow

                val cachedPoint = cached?.collectionPointId?.lowercase()
                val newPoint = entity.collectionPointId.lowercase()
                val pointChanged = newPoint != cachedPoint

                statusChanged || flowChanged || pointChanged
            }
        }

        // Reports success code 0 even though nothing was sent.
        if (recordsToUpdate.isEmpty()) {
            callback.onSuccess(0, "status already exists")
            getLogger().i("PNSConsentClient@ddc1") { "local records not changed or conflict expected, return success" }
            return
        }

        // Local records are only updated once the upload succeeded
        val wrappedCallback = object : ConsentCallback2 {
            override fun onSuccess(code: Int, message: String) {
                applyLocalUpdates(recordsToUpdate)
                callback.onSuccess(code, message)
            }

            override fun onFailure(code: Int, message: String) {
                callback.onFailure(code, message)
            }
        }

        // The upload runs asynchronously, so this method returns before any callback fires.
        TaskExecutor9.submit(
            ConsentRecordCreateTask(
                callback = wrappedCallback,
                state = statusUpdater.value,
                uid = uid,
                records = recordsToUpdate
            )
        )

        // The full input list is reported, not just the filtered records.
        eventReporter.value.reportEvent("upload_then_update_status", consentRecords)
    }

    @Synchronized
    fun loadCachedRecords(): ConcurrentHashMap<String, ConsentEntityWithRecord> {
        // getAndSet lets one caller rebuild per stale mark. Callers meanwhile wait for the
        // rebuilt map.
        if (cacheStale.getAndSet(false)) {
            val items = ConcurrentHashMap<String, ConsentEntityWithRecord>()
            // An empty payload or JSON that fails to parse both give an empty map, and it stays
            // empty until the flag is set again.
            val cachedRecordsPayload = preferencesLazy.value.preferences.getString("CACHED_CONSENT_RECORDS_V2")
            val cachedRecords = if (cachedRecordsPayload.isEmpty()) {
                emptyList()
            } else {
                try {
                    val response = Gson().fromJson(cachedRecordsPayload, FetchConsentResponse::class.java)
                    response.entities ?: emptyList()
                } catch (throwable: Exception) {
                    emptyList()
                }
            }

            for (cachedRecord in cachedRecords) {
                // If two entities share a key, the later one wins.
                items[cachedRecord.key] = cachedRecord
            }
            this.cachedRecords = items
        }
        // The live map is returned, and applyLocalUpdates mutates it in place.
        return cachedRecords
    }

    private val logger by lazy { ConsentLogger() }
    // Set when the persisted records must be read again on next access
    private val cacheStale = AtomicBoolean(true)
    private var cachedRecords: ConcurrentHashMap<String, ConsentEntityWithRecord> = ConcurrentHashMap()
    private val preferencesLazy = lazy { ConsentStorage() }
    private val eventReporter = lazy { ConsentEventReporter() }
    private val statusUpdater = lazy { ConsentState3() }
    /**
     * Registration order matters because findHandler takes the first match.
     */
    val handlers = CopyOnWriteArrayList<IPNSConsentHandler>()
    /**
     * Iterated by NotifyConsentRecordsUpdateTask inside its synchronized block.
     */
    val listeners = HashSet<ConsentRecordsListener>()

    fun getLogger() = logger


    fun findHandler(key: String): IPNSConsentHandler? =
        handlers.firstOrNull { handler -> handler.canHandle(key) }

    /**
     * Writes each record into the cached map, then persists the whole map.
     */
    fun applyLocalUpdates(records: List<ConsentRecord>) {
        for (record in records) {
            val key = record.entityKey
            val cached = loadCachedRecords()[key]

            if (cached != null) {
                // If the entry has no record, these safe calls leave it unchanged.
                cached.record?.status = record.status.toString()
                cached.record?.flow = record.businessFlow
                cached.record?.collectionPointId = record.collectionPointId
            } else {
                // A key not yet cached gets a new entry holding the record's flow, status and
                // collection point, platform "ANDROID" and the current time.
                loadCachedRecords()[key] = ConsentEntityWithRecord(
                    0,
                    "",
                    key,
                    LightConsentRecord(
                        record.businessFlow,
                        "ANDROID",
                        System.currentTimeMillis(),
                        record.status.toString(),
                        record.collectionPointId,
                        ""
                    ),
                    true
                )
            }
        }
        // Every cached record is persisted; only the records just applied are passed on for
        // listener notification.
        persistRecords(loadCachedRecords().values.toList(), records, triggeredBySync = false)
    }

    fun persistRecords(
        records: List<ConsentEntityWithRecord>,
        updates: List<ConsentRecord>?,
        triggeredBySync: Boolean
    ) {
        // The whole list is wrapped in a FetchConsentResponse under the same key that
        // loadCachedRecords reads.
        val payload = GsonProtectorUtils.toJson(Gson(), FetchConsentResponse(0, "", records))
        preferencesLazy.value.preferences.putString("CACHED_CONSENT_RECORDS_V2", payload)

        // Only sync-triggered writes mark the cache stale, so the next read reloads from storage;
        // local writes already changed the in-memory map.
        if (triggeredBySync) {
            cacheStale.set(true)
        }
        // Listeners are notified asynchronously on the executor.
        TaskExecutor9.submit(NotifyConsentRecordsUpdateTask(updates))
    }

/**
 * Updates optimistically: the cache changes before the upload is queued. The callback may be null.
 */
fun updateStatus(callback: ConsentCallback2?, uid: String, records: List<ConsentRecord>) {
        // Only isInitialized is checked here, not consentConfig.
        if (!isInitialized) {
            logger.w("PNSConsentClient@ddc1") { "ConsentClient not initialized" }
            return
        }

        if (records.isEmpty()) {
            callback?.onFailure(-2, "records list is empty")
            logger.i("PNSConsentClient@ddc1") { "updateStatus: records list is empty" }
            return
        }

        // Keep records the predicate accepts, or whose status, flow or collection point differ from the cache
        val updatesToApply = records.filter { entity ->
            val cachedRecord = loadCachedRecords()[entity.entityKey]?.record
            val shouldUpdate = entity.shouldProceedWhenUpdate?.invoke(cachedRecord)
            findHandler(entity.entityKey)?.onRecordsChecked()

            when {
                shouldUpdate != null -> shouldUpdate
                entity.status.toString().lowercase() != cachedRecord?.status?.lowercase() ||
                        entity.businessFlow.lowercase() != cachedRecord?.flow?.lowercase() ||
                        entity.collectionPointId.lowercase() != cachedRecord?.collectionPointId?.lowercase() ->
                    true
                else -> false
            }
        }

        if (updatesToApply.isEmpty()) {
            callback?.onSuccess(0, "status already exists")
            logger.i("PNSConsentClient@ddc1") { "updateStatus: no updates needed, returning success" }
            return
        }

        // The change is applied before the upload is submitted, so readers see the new status
        // straight away.
        applyLocalUpdates(updatesToApply)

        TaskExecutor9.submit(
            ConsentRecordCreateTask(
                callback = callback,
                state = statusUpdater.value,
                uid = uid,
                records = updatesToApply
            )
        )

        // The full input list is reported, including records filtered out above.
        eventReporter.value.reportEvent("update_status", records)
    }

}
