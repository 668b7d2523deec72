/*
 * Pairs prefetched data with the view that asks for it, through a cache keyed by container id.
 * Whichever side arrives second completes the exchange. getData either takes stored data at once
 * or leaves a waiting entry with a timeout. setData and setNativeData either fill a waiting entry,
 * by updating its view on the UI thread and sending its event, or store the data for a later
 * getData. clearData must run before setData, because it plants the uniqueId placeholder that
 * setData checks.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.ug.datamerge.manager.CacheDataResult
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import java.util.concurrent.ConcurrentHashMap

internal object PrefetchDataMergeManager {

    /**
     * Holds at most one entry per container id: delivered data, a waiting request, or a uniqueId
     * placeholder.
     */
    val cache = ConcurrentHashMap<String, CacheDataModel>()  // 缓存池

    /**
     * Used to schedule timeouts; when it is null, getData schedules none and the setters skip
     * cancelling.
     */
    var timer: PthreadTimer? = null

    /**
     * Flattens a result into the map handed to views and events. The two request-id keys fall back
     * to each other: logId "a" with aweLogId null puts "a" under both, and both null gives "".
     * code and timestamp are left out when null, and dataFrom is always "merge".
     */
    private fun buildResultMap(result: CacheDataResult): Map<String, Any?> {
        val dataJsonStr: Map<String, Any?> = result.data ?: emptyMap()
        return buildMap {
            put("data", dataJsonStr)
            result.code?.let {
                put("code", it)
            }
            put("header", result.header ?: emptyMap<String, Any?>())
            put("_AME_Header_RequestID", result.aweLogId ?: result.logId ?: "")
            put("_Header_RequestID", result.logId ?: result.aweLogId ?: "")
            put("message", result.message ?: "")
            result.timestamp?.let {
                put("timestamp", it)
            }
            put("dataFrom", "merge")
        }
    }

    /**
     * 获取缓存数据
     */
    fun getData(
        containerId: String,
        kitView: KitView,
        eventId: String,
        timeoutMs: Long?,
        id: String
    ): Map<String, Any?>? {
        // Data is already here, so it is handed over once by removing the entry. If another thread
        // removes it between the check and the remove, null is returned.
        if (cache.get(containerId)?.data != null) {
            val dataModel = cache.remove(containerId) ?: return null
            // Cost is the time from when the setter stored the data until now; it is null if there
            // is no stamp.
            val waitingTime = dataModel.waitingTimeStamp?.let { System.currentTimeMillis() - it }
            PrefetchMergeReporter.reportMergeProcess("get_data", "success", containerId, costTime = waitingTime)
            return dataModel.data?.let {
                buildResultMap(it)
            }
        } else {
            // No data yet: the entry is replaced with a waiting request. It keeps the uniqueId
            // placed by an earlier clearData, so setData still passes its check. The model's
            // containerId holds id, which clearData later compares.
            val dataModel = CacheDataModel(
                needReCall = true,
                kitView = kitView,
                eventId = eventId,
                uniqueId = cache.get(containerId)?.uniqueId,
                waitingTimeStamp = System.currentTimeMillis(),
                containerId = id
            )
            cache.put(containerId, dataModel)
            // The timeout defaults to 15000 ms when none is given; the task empties the view if
            // data has not arrived first.
            timer?.schedule(CacheTimeoutTask(kitView, containerId), timeoutMs ?: 15 * 1000L)
            PrefetchMergeReporter.reportMergeProcess("get_data", "waiting", containerId)
        }
        // Null tells the caller that data will come later through kitView.updateData.
        return null
    }

    /**
     * 发送回调事件
     */
    fun sendEventMessage(eventId: String, extraValue: Map<String, Any?>) {
        val eventCenter = ServiceManager.get().getService<IEventCenter>(IEventCenter::class.java)
        val exporterTimeMillis = System.currentTimeMillis()
        // Wraps the payload with a send time; if serialization yields null, an empty JSON object
        // is sent.
        val jsonString =
            mapOf("response" to extraValue, "eventTimeStamp" to exporterTimeMillis).toJson() ?: "{}"
        eventCenter.sendEvent(eventId, jsonString)
    }

    fun clearData(
        containerId: String,
        uniqueId: String?,
        extraValue: String?,
        id: String?
    ) {
        // Any prior entry is dropped, whether it holds stored data or a waiting request.
        val oldDataModel = cache.remove(containerId)

        if (uniqueId != null) {
            // 放入占位符
            val dataModel = if (!id.isNullOrBlank() && id == oldDataModel?.containerId && oldDataModel?.needReCall == true) {
                    CacheDataModel(
                    needReCall = oldDataModel?.needReCall,
                    kitView = oldDataModel?.kitView,
                    eventId = oldDataModel?.eventId,
                    uniqueId = uniqueId,
                    waitingTimeStamp = oldDataModel?.waitingTimeStamp,
                        containerId = oldDataModel?.containerId
                )
            } else CacheDataModel(uniqueId = uniqueId)
            cache.put(containerId, dataModel)
        }
        PrefetchMergeReporter.reportMergeProcess("clear_data", "success", containerId, extraValue ?: "unknown")
    }

    /**
     * 设置缓存数据
     */
    fun setData(
        containerId: String,
        extraValue: String,
        uniqueId: String? = null,
        id: String?
    ): Pair<Boolean, String> {
        try {
            timer?.cancel()
            // A parse failure does not stop the call: it is reported, and a fallback result with
            // code -1 is used.
            val dataModel = try {
                extraValue.fromJson(CacheDataResult::class.java)
            } catch (e: Exception) {
                PrefetchMergeReporter.reportMergeProcess("set_data", "fail", containerId, id ?: "unknown", "data parse error")
                CacheDataResult(null, -1, null, null, null, null, null)  // 解析失败时给个兜底
            }

            // Data is accepted only for the uniqueId currently held for the container. Stored or
            // delivered data leaves no uniqueId behind, so a second setData for the same container
            // fails here until clearData runs again.
            if (uniqueId == null || uniqueId.isBlank() || uniqueId != cache.get(containerId)?.uniqueId) {
                PrefetchMergeReporter.reportMergeProcess("set_data", "fail", containerId, id ?: "unknown", "uniqueId wrong")
                return Pair(false, "uniqueId wrong")
            }
            // A view is already waiting, so its entry is removed and the data goes to it directly.
            // The view update is posted to the UI thread, while the event is sent from this
            // thread.
            if (cache.get(containerId)?.needReCall == true) {
                val map = buildResultMap(dataModel)
                val remove = cache.remove(containerId)
                runOnUiThread {
                    remove?.kitView?.updateData(map)
                }
                remove?.eventId?.let {
                    sendEventMessage(
                        it, map
                    )
                }
                val costTime = remove?.waitingTimeStamp?.let { System.currentTimeMillis() - it }
                PrefetchMergeReporter.reportMergeProcess("set_data", "success", containerId, id ?: "unknown", costTime = costTime)
            } else {
                // No one is waiting yet, so the data is kept with its arrival time for getData.
                val temp = CacheDataModel(data = dataModel, waitingTimeStamp = System.currentTimeMillis())
                cache.put(containerId, temp)
                PrefetchMergeReporter.reportMergeProcess("set_data", "waiting", containerId, id ?: "unknown")
            }
            return Pair(true, "success")
        } catch (e: Exception) {
            PrefetchMergeReporter.reportMergeProcess("set_data", "error", containerId, id ?: "unknown", e.message)
            return Pair(false, "set_data_error")
        }
    }

    fun setNativeData(containerId: String, data: NativePrefetchResult) {
        // Does nothing at all while the switch is off.
        if (!PrefetchSwitches.enabled) return
        try {
            timer?.cancel()
            val requestId = data.requestId
            // Converts the native result into the same shape as parsed JSON, using requestId for
            // both log ids; no uniqueId check applies on this path.
            val normalized = CacheDataResult(
                data = data.data,
                code = data.code,
                header = data.header,
                message = data.message,
                logId = requestId,
                aweLogId = requestId,
                timestamp = data.timestamp
            )
            val existing = cache.get(containerId)
            // Makes the same deliver-or-store choice as setData.
            if (existing != null && existing.needReCall == true) {
                val map = buildResultMap(normalized)
                val removed = cache.remove(containerId)
                runOnUiThread {
                    removed?.kitView?.updateData(map)
                }
                removed?.eventId?.let {
                    sendEventMessage(it, map)
                }
                val costTime = removed?.waitingTimeStamp?.let { ts -> System.currentTimeMillis() - ts }
                PrefetchMergeReporter.reportMergeProcess("set_data", "success", containerId, "native_prefetch", costTime = costTime)
            } else {
                val temp = CacheDataModel(data = normalized, waitingTimeStamp = System.currentTimeMillis())
                cache.put(containerId, temp)
                PrefetchMergeReporter.reportMergeProcess("set_data", "waiting", containerId, "native_prefetch")
            }
        } catch (e: Exception) {
            // Errors are only reported; nothing is returned or thrown.
            PrefetchMergeReporter.reportMergeProcess("set_data", "error", containerId, "native_prefetch")
        }
    }
}
