/*
 * Builds a cold flow that emits at most one Result for an alert tone request. It emits a failure
 * when the current user id is missing or empty, and otherwise emits the repository's network
 * response or the exception it threw.
 */
package app.ui

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.GetAlertToneResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun fetchAlertConfig(
    request: AlertToneRequest,
    repository: AlertToneRepository,
): Flow<Result<GetAlertToneResponse>> = flow<Result<GetAlertToneResponse>> {
    val currentUserId = ImDependServiceServiceLocator.instance.userService.getCurUserId().orEmpty()
    if (currentUserId.isEmpty()) {
        emit(Result.failure(IllegalStateException("User not logged in")))
        return@flow
    }

    try {
        val response = repository.fetchFromNetwork(request)
        emit(Result.success(response))
    } catch (e: Exception) {
        // Cancellation is rethrown so the collector stops, instead of receiving it as an ordinary
        // failure.
        if (e is CancellationException) throw e
        emit(Result.failure(e))
    }
}
