/*
 * Runs fetchAvailableWays under a five-second limit and substitutes a fallback entry when it
 * fails. It then reports the status codes, publishes the map and persists the cached entry.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel

suspend fun phoneEntrypointAvailabilityCoroutine(
    mobileState: IntHolder,
    waysByKey: MutableMap<String, AvailableWaysViewModel.AvailableWays>,
    cacheKey: String,
    viewModel: AvailableWaysViewModel,
    safeState: IntHolder,
    enterFrom: String,
    enterMethod: String,
    loginMethod: String,
    page: String,
    accountName: String,
) {
    TraceLogger.begin("AvailableWaysViewModel@9c.getAvailableWaysForPhoneLoginEntrypointInEmailLogin\$1")
    try {
        try {
            // Any Exception that escapes the timed call, including one from the API, sets
            // mobileState to 2 and caches the same fallback entry that an unsuccessful reply
            // produces.
            TimeoutHelper.runWithTimeout(5000L) {
                fetchAvailableWays(
                    accountName,
                    mobileState,
                    waysByKey,
                    cacheKey,
                    safeState
                )
            }
        } catch (e: Exception) {
            mobileState.element = 2
            waysByKey.put(
                cacheKey,
                AvailableWaysViewModel.AvailableWays(
                    false,
                    null,
                    true,
                    false
                )
            )
        }
    } finally {
        // This block runs even when a Throwable that is not an Exception escapes, so the report,
        // observers and store are updated on every path. postValue allows the update to be made
        // from a background thread.
        viewModel.reportAvailableWays(
            mobileState.element,
            safeState.element,
            enterFrom,
            enterMethod,
            loginMethod,
            page
        )
        viewModel.waysLiveData.postValue(waysByKey)
        // Only the entry for cacheKey is stored, as JSON under that same key.
        AvailableWaysViewModel.kevaStore
            .storeString(
                cacheKey,
                GsonHelper2.toJson(waysByKey.get(cacheKey))
            )
    }
    TraceLogger.end("AvailableWaysViewModel@9c.getAvailableWaysForPhoneLoginEntrypointInEmailLogin\$1")
}
