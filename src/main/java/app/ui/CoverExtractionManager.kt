/*
 * Runs cover extraction for one request as a small task graph and reports the outcome to the
 * request's listeners. extractCover picks a strategy and builds an extraction task. It adds an
 * optional save task that depends on the extraction, and a monitoring task that depends on both,
 * then hands the list to the shared scheduler. It reads the extraction and save results back out
 * of the final result's extras, and treats a "from_cache" extra as a cache hit that may need an
 * earlier saved file copied. launchExtraction is the fire-and-forget entry point on the object's
 * IO scope.
 */
package app.ui

import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object CoverExtractionManager {
    
    /**
     * One scheduler instance is shared by every extraction submitted through this object.
     */
    val scheduler = TaskScheduler()
    /**
     * Incremented once per key, so two requests built in the same millisecond with identical
     * parameters still get distinct task IDs.
     */
    val idCounter = AtomicLong(0)
    
    /**
     * SupervisorJob keeps one failed launch from cancelling the other extractions running in this
     * scope.
     */
    val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineName("CoverExtractionManager")
    )

    fun launchExtraction(request: CoverExtractionRequest) {
        scope.launch {
            extractCover(request)
        }
    }
    
    /**
     * The key ends in the current time and a fresh counter value, so it differs on every call and
     * names one run rather than its content. For example, creation "c1", timestamp 500 and size
     * 720x1280 give "c1_500_720x1280_<millis>_<n>".
     */
    fun requestKey(request: CoverExtractionRequest): String {
        return "${request.editModel.creationId}_${request.timeStamp}_${request.width}x${request.height}_" +
                "${System.currentTimeMillis()}_${idCounter.incrementAndGet()}"
    }
    
    /**
     * Strategies are tried in list order and the first whose canHandle accepts the request wins,
     * so an earlier entry shadows later ones. A new frame extractor is used when none accepts.
     */
    fun selectStrategy(request: CoverExtractionRequest): CoverExtractionStrategy {
        val strategies = listOf(
            ImageModeCoverStrategy(),
            SmartCoverStrategy(),
            MvCoverStrategy(),
            CoverFrameExtractor()
        )
        
        val strategy = strategies.firstOrNull { it.canHandle(request) } ?: CoverFrameExtractor()
        ToolsLog.info(CoverRefactorLogger.LOG_TAG, "CoverExtractionManager",
            "Strategy selected: ${strategy.strategyName}")
        return strategy
    }
    
    suspend fun extractCover(request: CoverExtractionRequest): CoverExtractionResult {
        val savePath = request.savePath

        return try {
            val requestKey = requestKey(request)
            // onStart runs on the calling coroutine's thread before strategy selection, not
            // through the main-thread handler.
            request.onStart?.invoke()

            val selectedStrategy = selectStrategy(request)

            ToolsLog.info(CoverRefactorLogger.LOG_TAG, "CoverExtractionManager",
                "Selected strategy: ${selectedStrategy.strategyName} for request: $request")

            val extractionTask = ExtractionTask(
                taskId = "${requestKey}_extract",
                request = request,
                strategy = selectedStrategy
            )

            // A save task exists only for a non-empty save path, and it waits for the extraction
            // task.
            val saveTask = if (!savePath.isNullOrEmpty()) {
                SaveFileTask(
                    taskId = "${requestKey}_save",
                    request = request
                ).apply { addDependency(extractionTask) }
            } else null

            val monitoringTask = MonitoringTask(
                taskId = "${requestKey}_monitor",
                extractionTask = extractionTask,
                saveTask = saveTask
            ).apply {
                // The monitor depends on every other task in the graph, so it is ordered after
                // them.
                addDependency(extractionTask)
                saveTask?.let { addDependency(it) }
            }

            val taskList = if (saveTask != null) {
                listOf(extractionTask, saveTask, monitoringTask)
            } else {
                listOf(extractionTask, monitoringTask)
            }

            val finalResult = scheduler.submitTaskGraph(taskList)

            val extractionResult = finalResult.extras["extractionResult"] as? ExtractionResult
            val bitmap = if (extractionResult?.success == true) extractionResult.data as? Bitmap else null

            // On a cache hit the success listener is posted here at once; the later success branch
            // skips it so it is not called a second time.
            if (finalResult.extras.containsKey("from_cache")) {
                MainHandlerUtils.post {
                    request.successListener?.invoke(bitmap, request)
                }
                // A cached entry remembers the path it was saved to. When this request wants a
                // different path and that file still exists, it is copied there, overwriting any
                // existing destination.
                if (savePath != null) {
                    val targetPath = finalResult.extras["save_path"] as? String
                    if (targetPath != null && targetPath != savePath) {
                        val file = LocalFile(targetPath)
                        if (file.exists()) {
                            val destFile = LocalFile(savePath)
                            file.copyTo(destFile, true)
                        }
                    }
                }
            }

            val isSuccess = extractionResult?.success == true && finalResult.success

            // For a cache hit the request's own path is reported, matching the copy above;
            // otherwise the save task's result data holds the written path.
            val finalSavePath = if (finalResult.success && saveTask != null) {
                if (finalResult.extras.containsKey("from_cache")) {
                    savePath
                } else {
                    val saveResult = finalResult.extras["saveResult"] as? ExtractionResult
                    saveResult?.data as? String
                }
            } else null

            val coverResult = CoverExtractionResult(
                success = isSuccess,
                bitmap = bitmap,
                savePath = finalSavePath,
                extras = finalResult.extras,
                error = if (!finalResult.success || extractionResult?.success != true) {
                    finalResult.error ?: extractionResult?.error
                } else null
            )

            if (coverResult.success) {
                request.successListener?.takeIf { !finalResult.extras.containsKey("from_cache") }?.let {
                    MainHandlerUtils.post { it(bitmap, request) }
                }
            } else {
                request.errorListener?.let {
                    MainHandlerUtils.post { it(coverResult) }
                }
            }

            coverResult
        } catch (e: Exception) {
            ToolsLog.error(CoverRefactorLogger.LOG_TAG, "CoverExtractionManager",
                "Async cover extraction failed", e)
            // In this path the error listener receives the raw exception, not a
            // CoverExtractionResult.
            request.errorListener?.let {
                MainHandlerUtils.post { it(e) }
            }
            return CoverExtractionResult(
                success = false,
                bitmap = null,
                savePath = null,
                extras = mapOf("error" to (e.message ?: "Unknown error")),
                error = e
            )
        }
    }
}
