/*
 * Processes a stream of config chunks: each chunk's JSON is checked for a zero "code", placed in
 * the sequence as first, middle or last, and handed to a ChunkUpdateRunnable run through
 * RunnableExecutor. The task, chunkCounter and updateType are shared with the caller; the task
 * collects the body size, status and response, and updateType carries the JSON one chunk's update
 * leaves behind into the next chunk. onNext runs once per chunk, onFailed counts the failure and
 * rethrows it, and onComplete reports the task totals, resets the task and notifies
 * FetchConfigCache.
 */
package app.ui

import Y.ChunkUpdateRunnable
import android.os.SystemClock
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.requestcombine.ISettingRequestExtraInfo
import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonChunkTask
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService

class ChunkObserver2(
    val reporter: FetchReport2?,
    val task: FetchABTestCommonChunkTask,
    val chunkCounter: IntHolder,
    val updateType: ValueBox<JsonObject?>
) : ChunkObserver {
    override fun onNext(result: Any?) {
        val chunkWithMeta = result as ChunkWithMeta?
        reporter?.recordRequestTime()
        // A null result or a null chunk throws after the request time is recorded but before any
        // task state changes.
        if (chunkWithMeta == null) throw Throwable("chunk is null")
        requireNotNull(chunkWithMeta.chunk ?: throw Throwable("chunk is null"))
            .asJsonObject.also { chunkJson ->
                // Update received bytes
                task.bodySize += chunkWithMeta.size
                // A non-zero code throws after this chunk's bytes are already added to bodySize,
                // so the byte total includes the rejected chunk.
                val code = chunkJson["code"].asNumber.toInt()
                // Handle error codes
                if (code != 0) {
                    reporter?.chunkResponseCode = code
                    throw Throwable("chunk code:$code, chunkIndex: ${chunkCounter.element} ")
                }
                // chunkNum holds the last index, not the count: chunk_num 3 gives 2, so indices 0,
                // 1 and 2 map to FIRST, MIDDLE and FINISH.
                val chunkNum = chunkJson["chunk_num"].asNumber.toInt() - 1
                val chunkIndex = chunkJson["chunk_index"].asNumber.toInt()
                // Only the first chunk marks the task SUCCESS and forwards the response's log-id
                // header, matched case-insensitively, to the common params and extra info
                // services.
                val processChunkType = if (chunkIndex == 0) {
                    // First chunk
                    task.chunkStatus = ChunkStatus2.SUCCESS
                    val headerKeyLogId = task.chunkResponse.header
                        ?.find { it?.name?.lowercase() == "x-tt-logid" }?.value
                    headerKeyLogId?.let { logId ->
                        Logger.info("FetchAB/FetchABTestCommonChunkRequest", "x-tt-logid:$logId")
                        ServiceManager.get()
                            .getService(ISettingsRequestService::class.java)
                            ?.addCommonParams(mapOf("commonLogId" to logId))
                        ServiceManager.get().getService(ISettingRequestExtraInfo::class.java)?.apply {
                            addExtraInfo(linkedMapOf<String, String>().apply {
                                put("x-tt-logid", logId)
                                put("url", task.chunkResponse.url ?: "")
                            })
                        }
                    }
                    // chunk_num 1 gives chunkNum 0, so a lone chunk is both first and last.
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
                reporter?.apply{
                    // Divides nanoseconds by 1000, so parseTime is stored in microseconds.
                    parseTime = SystemClock.elapsedRealtimeNanos() / 1000
                    chunkSize = chunkWithMeta.size
                }
                // Run the chunk update and keep the JSON it leaves in the holder
                val updateHolder = ValueBox<JsonObject?>()
                updateHolder.element = updateType.element
                val chunkUpdateType = if (task.isAllUpdate){
                    UpdateType3.CHUNK_ALL_UPDATE
                }else{
                    UpdateType3.CHUNK_INCREMENT_UPDATE
                }
                try {
                    RunnableExecutor.execute(
                        ChunkUpdateRunnable(chunkJson, processChunkType, task, reporter, chunkUpdateType, updateHolder, 0)
                    )
                } catch (e: Throwable) {
                    // On failure, the task and the report are both marked failed before the error
                    // is rethrown to the caller.
                    task.chunkStatus = ChunkStatus2.OTHER_FAILED
                    reporter?.apply {
                        setStatus(2)
                        commitChunk(3)
                        setErrorMessage(e.toString())
                    }
                    throw e
                }
                updateType.element = updateHolder.element
                // The counter advances only for chunks that passed every step; onFailed advances
                // it too.
                chunkCounter.element++
            }
    }

    override fun onFailed(throwable: Throwable) {
        reporter?.commitChunk(3)
        // Incremented before the message is built, so the message shows the count after this
        // failure.
        chunkCounter.element++
        throw Throwable("chunk error: ${chunkCounter.element}, $throwable", throwable)
    }

    // Callback when all finished
    override fun onComplete() {
        // The report reads the task totals here, before resetState below clears them.
        reporter?.apply {
            updateKeyCount = task.keyCount
            updateGroupNum = task.updateGroupNum
            setResultCode(task.chunkStatus)
            updateBodySize = task.bodySize
            localeAllKeyCount = task.localeKeyCount
            responseCode = task.chunkResponse.code
            finishReport()
        }
        task.resetState()
        // Notifies the cache only after the task is reset, so it sees the cleared state.
        FetchConfigCache.instance.notifyChunkDone()
    }
}
