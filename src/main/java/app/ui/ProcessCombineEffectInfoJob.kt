/*
 * Processes one combine effect info while holding a permit from a shared semaphore. It derives a
 * slot pair from the model's sorted video track count, posts that pair to the main thread, then
 * runs the processor with a retry count read from settings. Any exception adds the info once to
 * the shared failure list and logs its resource id, and the permit is released in every case.
 */
package app.ui

import kotlinx.coroutines.sync.Semaphore

class ProcessCombineEffectInfoJob(
    private val lock: Semaphore,
    private val taskContext: TaskContext,
    private val info: CombineEffectInfo,
    private val processor: CombineEffectProcessor,
    private val infos: MutableList<CombineEffectInfo>
) {
    suspend fun invoke() {
        TraceLog.beginSection("TemplateCombineEffectTask@4869.processCombineEffectInfoList\$jobs\$1\$1")

        // Acquired outside try, so finally releases only a permit that was actually taken.
        lock.acquire()
        try {
            val model = taskContext.model
            val videoTracks = model?.let { TrackUtils.getSortedVideoTracks(it) }
            // With no model, slotSize falls back to 0.
            val slotSize = videoTracks?.size ?: 0

            // 调用 PublishStateChecker.buildPair 逻辑
            val pair = PublishStateChecker.buildPair(info.slot, slotSize)
            MainThreadExecutor.post {
                taskContext.onSlotPairResolved(info, pair)
            }

            val maxRetries = SettingsManager.getPrimaryProvider()
                .getInt(31744, 0, "studio_editor_template_paralleled_magic_retry_times", true)
            processor.runTaskSuspend(taskContext, info, maxRetries)
        } catch (e: Exception) {
            // Remember the failed info once so it can be handled later
            synchronized(infos) {
                // contains uses CombineEffectInfo.equals, so an equal info already present is not
                // added again.
                if (!infos.contains(info)) {
                    infos.add(info)
                }
            }
            TaskLog.logMessage(
                processor,
                "processCombineEffectInfoList failed for info: ${info.slot.getExtra("ep_magic_resource_id")}, error: ${e.message}"
            )
        } finally {
            lock.release()
        }
        TraceLog.endSection("TemplateCombineEffectTask@4869.processCombineEffectInfoList\$jobs\$1\$1")
    }
}
