/*
 * Runs a subclass-supplied request up to three times on an IO coroutine and reports the result
 * through callbacks. start resets the counter and launches the job, and requestWithRetry calls
 * itself again on each failure with no wait between tries.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

abstract class RetryingRequest<RESP, PARAM>(
    val scope: CoroutineScopeHolder
) {
    var retryCount: Int = 0
    var lastException: Exception? = null
    var job: Job? = null

    suspend fun requestWithRetry(param: PARAM?): Result<RESP?> {
        // Read before prepareRetry, so a hook that changes retryCount only affects the next call.
        val currentRetryCount = retryCount
        prepareRetry()
        // Gives up after three attempts, reporting the last failure as the cause.
        if (currentRetryCount >= 3) {
            return Result.failure(Exception("max retry exceed", lastException))
        }
        retryCount++
        return try {
            Result.success(doRequest(param))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of counting as a failed try.
            if (e is CancellationException) {
                throw e
            }
            lastException = e
            requestWithRetry(param)
        }
    }

    abstract suspend fun doRequest(param: PARAM?): RESP?

    abstract fun prepareRetry()

    fun start(
        delayMs: Long? = null,
        param: PARAM? = null,
        onSuccess: suspend (Any?) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) {
        // A second start while a job is running is ignored, keeping that job's retry count.
        if (job?.isActive == true) {
            return
        }
        retryCount = 0
        job = CoroutineLauncher.launch(scope, CoroutineDispatchers.IO) {
            delayMs?.let { DelayHelper.delay(it) }
            val result = requestWithRetry(param)
            // A successful null response still goes to onSuccess.
            if (result.isSuccess) {
                onSuccess(result.getOrNull())
            }
            result.exceptionOrNull()?.let {
                onError(it)
            }
        }
    }
}
