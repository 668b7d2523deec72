/*
 * Runs one cover extraction as a task with no dependencies, ignoring the dependency map, and turns
 * the outcome into either a success carrying the bitmap or a failure carrying the exception, each
 * with metrics from TaskMetricsBuilder. Progress goes to CoverExtractionMonitor at 0, 20, 80 and
 * 100 percent along the success path. A timeout and any other exception each log a failure and
 * return a FailureResult4 instead of throwing.
 */
package app.ui

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Frame extraction task (no dependencies)
 */
class ExtractionTask(
    taskId: String,
    val config: CoverExtractionRequest,
    val options: CoverExtractionStrategy
) : BaseTask4(taskId) {

    override val logTag: String = "ExtractionTask"

    override suspend fun execute(dependencyResults: Map<String, ExtractionResult>): ExtractionResult {
        val startTime = System.currentTimeMillis()
        // The limit comes from the strategy options, not from the base class timeoutMs, so
        // extraction is not tied to the 30-second default.
        val timeout = options.timeout
        val strategy = options.strategyName

        CoverRefactorLogger.d(logTag, "Starting extraction task $taskId using strategy: $strategy, timeout: ${timeout}ms")
        CoverExtractionMonitor.logTaskProgress(
            0, taskId, "ExtractionTask", "extraction_start",
            mapOf("strategy" to strategy, "timeout" to timeout)
        )

        return try {
            val extractionStartTime = System.currentTimeMillis()
            CoverExtractionMonitor.logTaskProgress(
                20, taskId, "ExtractionTask", "executing_extraction",
                mapOf("strategy" to strategy)
            )

            // Apply timeout to the extraction process
            val bitmap = withTimeout2(timeout) {
                // getOrThrow turns a failed Result into an exception, which the general catch
                // below converts into a FailureResult4.
                CoverExtractor.extractFromSourceUri(config).getOrThrow()
            }

            CoverExtractionMonitor.logTaskProgress(
                80, taskId, "ExtractionTask", "processing_bitmap",
                mapOf("bitmapSize" to "${bitmap.width}x${bitmap.height}")
            )

            // Execute bitmap listener callback on main thread
            config.bitmapListener?.let { listener ->
                runOnMainThread { listener(bitmap) }
            }

            // Timing here starts after the start logging, while both failure branches measure from
            // startTime at the top of execute.
            val extractionTime = System.currentTimeMillis() - extractionStartTime
            CoverRefactorLogger.d(logTag, "Extraction task $taskId completed successfully in ${extractionTime}ms using strategy: $strategy, bitmap: ${bitmap.width}x${bitmap.height}")

            // Log frame extraction metrics
            val bitmapSize = bitmap.byteCount.toLong()
            CoverExtractionMonitor.logBitmapGenerated(bitmap.width, bitmap.height, bitmapSize, strategy)

            // Calculate and store extraction metrics
            val metrics = TaskMetricsBuilder.buildExtractionMetrics(options, config, extractionTime, createdAt, null, LogLevelInfra2.DETAILED)

            CoverExtractionMonitor.logTaskProgress(
                100, taskId, "ExtractionTask", "extraction_completed",
                mapOf("duration" to extractionTime)
            )

            val result = SuccessResult19(bitmap, metrics)
            result
        } catch (e: TimeoutCancellationException) {
            // A timeout is caught before the general Exception handler; it is wrapped in a
            // FrameProcessException naming the configured limit, and its metrics use the BASIC
            // level while success uses DETAILED.
            val duration = System.currentTimeMillis() - startTime
            CoverRefactorLogger.e(logTag, "Extraction task $taskId timeout after ${duration}ms using strategy: $strategy, timeout limit: ${timeout}ms", e)
            val error = FrameProcessException("Extraction timeout after ${timeout}ms", e)
            val metrics = TaskMetricsBuilder.buildExtractionMetrics(options, config, duration, createdAt, error, LogLevelInfra2.BASIC)
            CoverExtractionMonitor.logTaskFailed(strategy, "TimeoutCancellationException", "extraction", metrics)
            FailureResult4(FrameProcessException("Extraction timeout after ${timeout}ms", e), metrics)
        } catch (e: Exception) {
            // Any other exception, including one rethrown by getOrThrow, is returned as it is
            // inside FailureResult4, with its simple class name reported as the failure type.
            val duration = System.currentTimeMillis() - startTime
            CoverRefactorLogger.e(logTag, "Extraction task $taskId failed after ${duration}ms using strategy: $strategy", e)
            val metrics = TaskMetricsBuilder.buildExtractionMetrics(options, config, duration, createdAt, e, LogLevelInfra2.BASIC)
            CoverExtractionMonitor.logTaskFailed(strategy, e.javaClass.simpleName, "extraction", metrics)
            FailureResult4(e, metrics)
        }
    }
}
