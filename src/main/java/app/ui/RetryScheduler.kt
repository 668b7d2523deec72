/*
 * Runs requests so that each one is also recorded in a retry queue, and removes it once its result
 * reports completion; entries left unfinished are later re-sent one at a time by a processing loop
 * with exponential backoff. Callers register in processingRequests under the mutex, and the loop
 * waits whenever that set is non-empty, so live calls and retries do not overlap. Queue operations
 * go through coroutine objects run on one dispatcher. A time-windowed failure tracker can stop the
 * loop early, and the loop always sets state back to STOPPED when it exits.
 */
package app.ui

import com.bytedance.im.core.proto.Request
import java.util.concurrent.CancellationException

class RetryScheduler(
    private val client: DelegatingImContext,
    private val queue: RequestQueue2,
    private val commandRegistry: CommandRegistry,
    private val requestSender: RequestSender,
    private val retryConfig: RetryConfiguration
) : IMConnectionController {

    /**
     * Keeps failure timestamps from the injected wall clock; processRequest prunes them to the
     * configured window and compares the count with maxFailures.
     */
    private val failureTracker = InsertionTracker(FailureTrackerConfig(0), { System.currentTimeMillis() })
    private val dispatcher = ExecutorDispatcher(ViewUtils5.createExecutor())
    private val mutex = MutexFactory.create()
    private var processingJob: CoroutineJob? = null
    private var state: SchedulerState = SchedulerState.STOPPED
    /**
     * Keys of requests whose action is running right now; it is read and written only while
     * holding mutex, except for the size shown in the loop's log line.
     */
    private val processingRequests = mutableSetOf<String>()

    override fun registerRetryCommand(command: RetryCommand) {
        if (!retryConfig.isRetryEnabled) {
            logInfo("registerRetryCommand() called but retry is disabled")
            return
        }
        val registry = commandRegistry
        // A command is keyed by its type, so a second command of the same type replaces the first
        // unless strict mode throws.
        val existing = registry.commands[command.type]
        // duplicates only fail when the registry runs in strict mode
        if (existing != null && registry.context.config.strictMode) {
            throw IllegalArgumentException(
                "Command with type ${command.type} (${existing.name}) is already registered. " +
                        "Attempted to register ${command.name}"
            )
        }
        registry.commands[command.type] = command
    }

    override suspend fun <T : RetryResult> executeRequestWithRetry(
        scene: String,
        cmdType: Int,
        request: Request,
        action: suspend (Request) -> T
    ): T {
        if (!retryConfig.isRetryEnabled) {
            return action(request)
        }

        // Same scene and cmdType give the same key, for example scene "chat" with cmdType 5 gives
        // "chat_5".
        val requestId = buildRequestKey(cmdType, scene)

        val result = try {
            // Only the set update is locked; the action itself runs without the mutex so slow
            // requests never block the loop's check.
            mutex.lock(null)
            try {
                processingRequests.add(requestId)
            } finally {
                mutex.unlock(null)
            }

            // The request is queued before the action runs, so it stays queued for the loop if the
            // action throws or returns an incomplete result.
            val insertionResult = insertRequest(requestId, request)
            logInfo("Inserted request for retry: $requestId, result $insertionResult")
            action(request)
        } finally {
            mutex.lock(null)
            try {
                processingRequests.remove(requestId)
                logInfo("Removed request $requestId from processing set")
            } finally {
                mutex.unlock(null)
            }
        }
        // Only a completed result removes the queue entry; any other result leaves it for
        // runProcessingLoop to resend.
        if (result.isCompleted()) {
            val removed = removeRequest(requestId)
            logInfo("Removed request from retry scheduler: $requestId, result $removed")
        }
        return result
    }

    override suspend fun isRequestEnqueued(requestId: String): Boolean {
        if (!retryConfig.isRetryEnabled) {
            return false
        }
        return CoroutineLauncher6.runOn(dispatcher, IsRequestEnqueuedCoroutine(this, requestId))
    }

    override suspend fun moveToNextInQueue(requestId: String): Boolean {
        if (!retryConfig.isRetryEnabled) {
            return false
        }
        if (requestId.isBlank()) {
            return false
        }
        return CoroutineLauncher6.runOn(dispatcher, MoveToNextInQueueAction(this, requestId))
    }

    /**
     * Key format is scene, underscore, then cmdType; executeRequestWithRetry uses it as the queue
     * and processing-set id.
     */
    override fun buildRequestKey(cmdType: Int, scene: String): String = "${scene}_$cmdType"

    override suspend fun clearQueue() {
        return CoroutineLauncher6.runOn(dispatcher, PauseAction3(this))
    }

    override suspend fun startProcessing() {
        return CoroutineLauncher6.runOn(dispatcher, CleanUpAction(this))
    }

    override suspend fun cancelRequestsOfType(scene: String) {
        return CoroutineLauncher6.runOn(dispatcher, ResumeAction2(this, scene))
    }

    private fun logInfo(message: String) {
        client.logger.log("NetworkRequestRetryScheduler", message)
    }

    private fun logInfoRaw(message: String) {
        client.logger.logRaw("NetworkRequestRetryScheduler", message)
    }

    /**
     * Returns true to let the loop continue, and false only when the failure tracker hits its
     * limit, which makes the loop stop.
     */
    private suspend fun processRequest(entry: RetryRequest2, cmd: String): Boolean {
        val requestId = entry.id
        logInfo("Processing request: $requestId (attempt ${entry.retryCount + 1})")

        // Check if request body is null
        val body = entry.body
        // An entry without a body cannot be rebuilt into a Request, so it is reported as
        // EMPTY_BODY and dropped instead of retried.
        if (body == null) {
            reportRequestResult(cmd, CompletionCode.EMPTY_BODY, requestId, entry)
            logInfo("Request $requestId has null request body, remove")
            removeRequest(requestId)
            return true
        }

        val request = RequestFactory8.create(
            entry.requestType,
            entry.cmdType,
            body,
            client.host,
            client.session,
            null
        )
        // A true result means the resend completed, so the entry is reported and removed; a false
        // result falls through to the failure path.
        val result = requestSender.send(scene = cmd, requestId = requestId, cmdType = entry.cmdType, request)

        if (result) {
            reportRequestResult(cmd, CompletionCode.COMPLETE, requestId, entry)
            logInfo("Request completed successfully: $requestId after ${entry.retryCount + 1} attempts")
            removeRequest(requestId)
            return true
        }
        // Record this failure and drop the ones older than the tracking window
        if (failureTracker.config.isEnabled) {
            val now = failureTracker.clock()
            // Each failure is recorded before pruning; for example with windowMs 60000 and now
            // 100000, the cutoff is 40000 and older timestamps are removed.
            failureTracker.failureTimes.add(now)
            val cutoff = now - failureTracker.config.windowMs
            val iterator = failureTracker.failureTimes.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() < cutoff) {
                    iterator.remove()
                }
            }
        }
        queue.contains(requestId)
        val insertionTime = System.currentTimeMillis()
        // The failed entry is moved to the back with a fresh time, so other queued entries are
        // tried before it again.
        val moveResult = queue.moveToEnd(insertionTime, requestId)
        if (moveResult) {
            logInfo("Successfully moved request to end of queue: $requestId (insertion_time: $insertionTime)")
        } else {
            val errorMsg = "Failed to move request to end of queue: $requestId"
            client.logger.error("NetworkRequestRetryScheduler", errorMsg, null)
        }

        val newRetryCount = entry.retryCount + 1
        val baseDelay = retryConfig.baseDelay
        val maxDelay = 60_000L // 1 minute cap, jitter is added on top

        // Calculate exponential backoff delay with jitter
        val exponentialDelay = baseDelay * (1L shl minOf(newRetryCount, 10))
        val jitter = RandomSource2.Default.nextLong(0, exponentialDelay / 3) // Add up to 33% jitter
        // Jitter is added to both sides, so the cap is maxDelay plus jitter; for baseDelay 1000 at
        // retry 6, this gives 64000 plus jitter against 60000 plus jitter, so the delay is 60000
        // plus jitter.
        val delayMs = minOf(exponentialDelay + jitter, jitter + maxDelay)

        logInfo("Request not completed, moved to end of queue: $requestId (attempt $newRetryCount, delay ${delayMs}ms)")

        // For example, with maxFailures 5, the fifth failure inside the window stops the loop; the
        // entry has already been moved to the end and stays queued.
        if (failureTracker.config.isEnabled &&
            failureTracker.failureTimes.size >= failureTracker.config.maxFailures
        ) {
            client.logger.error(
                "NetworkRequestRetryScheduler",
                "Auto-pausing due to failure tracker reported",
                null
            )
            return false
        }

        // Apply exponential backoff delay before processing next request
        logInfo("Applying exponential backoff: ${delayMs}ms for request $requestId")
        // Applied only when the loop keeps running, so an auto-pause returns without waiting.
        DelayHelper2.delay(delayMs)
        return true
    }

    private suspend fun removeRequest(requestId: String): Boolean {
        if (!retryConfig.isRetryEnabled) {
            return false
        }
        return CoroutineLauncher6.runOn(
            dispatcher,
            RemoveRequestCoroutine(this, requestId)
        )
    }

    private fun reportRequestResult(
        cmd: String,
        completedCode: CompletionCode,
        cmdTypeId: String,
        entry: RetryRequest2
    ) {
        val timeInQueue = System.currentTimeMillis() - entry.enqueuedAt
        // Subtracts one on the view that the entry being reported is still counted in the queue.
        val queueLength = queue.size() - 1
        // The reported count is attempts made, one more than the retries stored on the entry.
        val retryCount = entry.retryCount + 1

        EventBuilder19(client).apply {
            setEventName("im_sdk_retry_request_completed")
            addParam(timeInQueue, "time_in_queue")
            addParam(entry.cmdType, "cmd_type")
            addParam(queueLength, "current_queue_length")
            addParam(retryCount, "retry_count")
            addParam(cmdTypeId, "request_id")
            addParam(cmd, "scene")
            addParam(completedCode.value, "complete_code")
            report()
        }
    }

    private suspend fun insertRequest(requestId: String, request: Request): Boolean {
        if (!retryConfig.isRetryEnabled) {
            return false
        }
        if (requestId.isBlank()) {
            return false
        }
        return CoroutineLauncher6.runOn(
            dispatcher,
            InsertRequestCoroutine(this, requestId, request)
        )
    }

    private suspend fun runProcessingLoop(cmd: String) {
        try {
            logInfoRaw("Starting single request processing")

            // State is read without the mutex here, and the finally block sets it to STOPPED under
            // the mutex.
            while (state == SchedulerState.RUNNING) {

                // check ongoing requests by executeRequestWithRetry
                mutex.lock(null)
                val hasProcessingRequest = try {
                    processingRequests.isNotEmpty()
                } finally {
                    mutex.unlock(null)
                }

                // if there is still any processing request, delay and continue
                if (hasProcessingRequest) {
                    logInfo("${processingRequests.size} ongoing requests by executeRequestWithRetry, delaying")
                    DelayHelper2.delay(retryConfig.baseDelay * 5)
                    continue
                }
                val entry = queue.poll()
                if (entry == null) {
                    logInfoRaw("No more requests to process, scheduler will idle")
                    break
                }

                // Age is measured from the first enqueue time, not the last attempt, so an entry
                // that keeps failing is dropped after maxAge.
                if (System.currentTimeMillis() - entry.enqueuedAt > retryConfig.maxAge) {
                    logInfoRaw("Removing old request: ${entry.id}, " +
                            "age: ${System.currentTimeMillis() - entry.enqueuedAt}ms")
                    removeRequest(entry.id)
                    reportRequestResult(
                        cmd,
                        CompletionCode.REQUEST_TOO_OLD,
                        entry.id,
                        entry
                    )
                    continue
                }

                val result = processRequest(entry, cmd)
                if (!result) {
                    logInfoRaw("Auto paused, scheduler will idle")
                    break
                }
                // Waits one base delay between entries even after a success, so resends are spaced
                // out.
                DelayHelper2.delay(retryConfig.baseDelay)
            }
            logInfoRaw("Request processing loop completed")
        } catch (e: CancellationException) {
            logInfo("Request processing loop cancelled ${e.message}")
        } catch (e: Exception) {
            client.logger.error(
                "NetworkRequestRetryScheduler",
                "Unexpected error in request processing loop",
                e
            )
            client.syncState.owner.eventTracker.track(
                "NetworkRequestRetryScheduler: processingLoopError",
                e
            )
        } finally {
            // Runs after a normal exit, a cancellation or an error, so the scheduler is always
            // left STOPPED and can be started again.
            mutex.lock(null)
            try {
                state = SchedulerState.STOPPED
                logInfo("Processing loop ended naturally, scheduler is now idle")
            } finally {
                mutex.unlock(null)
            }
        }
    }
}
