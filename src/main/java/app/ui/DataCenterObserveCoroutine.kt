/*
 * Collects the registry's flow for one key into a DataCenterFetchContinuation built from the
 * callbacks; run suspends while collection lasts.
 */
package app.ui

import com.google.gson.n

class DataCenterObserveCoroutine(
    private val dataCenter: DataCenter,
    private val key: String,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (n) -> Unit
) {

    suspend fun run() {
        PcsDataCenter.registry.value.flowFor(key).collect(
            DataCenterFetchContinuation(dataCenter, key, onError, onSuccess)
        )
    }

}
