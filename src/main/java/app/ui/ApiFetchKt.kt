/*
 * Runs a suspending API call under TimeoutHelper with a 15000L limit and reports through onResult.
 * It first emits OnboardingInit, then exactly one final event: Login with an error message, or
 * ParseDeviceConfigResult with the transformed body.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse

internal suspend fun <API_RESPONSE : BaseResponse, VALUE> fetchWithTimeout(
    fetch: suspend () -> ApiResponse<API_RESPONSE>,
    onResult: (EventPayload<VALUE>) -> Unit,
    transform: (API_RESPONSE) -> VALUE?
) {
    onResult(OnboardingInit)
    val response: ApiResponse<API_RESPONSE> = try {
        TimeoutHelper.withTimeout(15000L) {
            fetch()
        }
    } catch (e: Exception) {
        val s: String = e.message ?: "API failed wit exception"
        onResult(Login(s))
        return
    }
    if (!response.isSuccessful()) {
        onResult(Login(response.raw.message))
        return
    }
    val value = transform(response.body)
    // A null from transform counts as a failure even when the response itself succeeded.
    if (value == null) {
        onResult(Login("API Fetch Failed"))
        return
    }
    onResult(ParseDeviceConfigResult(value))
}
