/*
 * Processes a stream of config chunks: each chunk's JSON is checked for a zero "code", placed in
 * the sequence as first, middle or last, and passed to task.fetcher.fetchConfigs along with a
 * ChunkFetchCallback. Received byte counts accumulate in task.lastRequestId, and the fetch status
 * lives on task.fetcher. updateType is only read here, never written. onFailed downgrades a
 * SUCCESS status to failed and rethrows, and onComplete reports the totals, then clears the task's
 * byte count and response and marks the chunks as done.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.requestcombine.ISettingRequestExtraInfo
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedChunkTask

class OptimizedChunkObserver(
    val reporter: FetchReport?,
    val task: FetchABTestCommonOptimizedChunkTask,
    val chunkCounter: IntHolder,
    val updateType: ValueBox<UpdateType3>
) : ChunkObserver {

    override fun onNext(result: Any?) {
        val chunkWithMeta = result as ChunkWithMeta?
        reporter?.markChunkRequestTime()
        if (chunkWithMeta == null) throw Throwable("chunk is null")
        requireNotNull(chunkWithMeta.chunk ?: throw Throwable("chunk is null"))
            .asJsonObject.also { chunkJson ->
                // Update received bytes
                task.lastRequestId += chunkWithMeta.size
                // A non-zero code throws after this chunk's size is already added to
                // lastRequestId.
                val code = chunkJson["code"].asNumber.toInt()
                // Handle error codes
                if (code != 0) {
                    reporter?.chunkResponseCode = code
                    throw Throwable("chunk code:$code, chunkIndex: ${chunkCounter.element} ")
                }
                // The last index: chunk_num 4 gives 3, so index 3 is FINISH and indices 1 and 2
                // are MIDDLE.
                val chunkNum = chunkJson["chunk_num"].asNumber.toInt() - 1
                val chunkIndex = chunkJson["chunk_index"].asNumber.toInt()
                val processChunkType = if (chunkIndex == 0) {
                    // First chunk
                    task.fetcher.fetchStatus = RequestResultCode.SUCCESS
                    val headerKeyLogId = task.chunkResponse.header
                        ?.find { it?.name?.lowercase() == "x-tt-logid" }?.value
                    headerKeyLogId?.let { logId ->
                        Logger.info("FetchAB/OptimizedChunkRequest", "x-tt-logid:$logId")
                        pluggableSpi(ISettingsRequestService::class.java)?.addCommonParams(
                            mapOf("commonLogId" to logId)
                        )
                        pluggableSpi(ISettingRequestExtraInfo::class.java)?.addExtraInfo(linkedMapOf<String, String>().apply {
                            put("x-tt-logid", logId)
                            put("url", task.chunkResponse.url ?: "")
                        })
                    }
                    // A single chunk (chunk_num 1 gives chunkNum 0) is both first and last.
                    if (chunkNum == 0) {
                        ChunkPosition.FIRST_FINISH
                    } else {
                        ChunkPosition.FIRST
                    }
                } else {
                    if (chunkIndex == chunkNum) {
                        ChunkPosition.FINISH
                    } else {
                        ChunkPosition.MIDDLE
                    }
                }
                reporter?.chunkSize = chunkWithMeta.size
                // The counter below advances only if fetchConfigs returns without throwing.
                task.fetcher.fetchConfigs(
                    BooleanFlag2(task.groupUpdate),
                    reporter,
                    chunkJson,
                    processChunkType,
                    updateType.element,
                    ChunkFetchCallback(task, chunkJson)
                )
                chunkCounter.element++
            }
    }

    override fun onFailed(throwable: Throwable) {
        // Only SUCCESS is downgraded, so a failure status that is already set is kept.
        if (task.fetcher.fetchStatus == RequestResultCode.SUCCESS) {
            task.fetcher.fetchStatus = RequestResultCode.OTHER_FAILED
        }
        chunkCounter.element++
        val errorMsg = "chunk error: ${chunkCounter.element}, $throwable"
        throw Throwable(errorMsg, throwable)
    }

    // Callback when all finished
    override fun onComplete() {
        // Report results
        reporter?.apply {
            // The fetcher's totals and status are copied into the report before finishRequest
            // sends it.
            updateKeyCount = task.fetcher.keyCount
            updateGroupNum = task.fetcher.groupNum
            setResultCode(task.fetcher.fetchStatus)
            bodySize = task.lastRequestId
            responseCode = task.chunkResponse.code
            finishRequest()
        }
        // Reset state
        task.lastRequestId = 0
        // The response is cleared only after responseCode has been read for the report above.
        task.chunkResponse = ChunkResponse2(null)
        // The task is marked done before the cache is notified.
        task.chunkDone = true
        FetchConfigCache.instance.notifyChunkDone()
    }
}
