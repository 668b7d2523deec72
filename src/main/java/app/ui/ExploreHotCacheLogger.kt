/*
 * Posts JSON analytics events for hot-cache requests and reads. Cancellations send is_success "2"
 * with a cancel_reason and failures send "0" with a fail_reason. Request events also carry the
 * effective connection type, a background flag of 1 or 0 and a zero duration; read failures carry
 * only the background flag.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService

object ExploreHotCacheLogger {

    /**
     * Duration is fixed at 0 because no request was timed before cancelling.
     */
    fun reportCancel(reason: String) {
        postJsonEvent("explore_hot_cache_request", buildJsonObject(
            "network_status" to (pluggableSpi(INetworkStateService::class.java)?.effectiveConnectionType),
            "is_background" to (if (ActivityStack2.isBackground()) 1 else 0),
            "cancel_reason" to reason,
            "is_success" to "2",
            "duration" to 0L
        ))
    }

    fun reportFail(reason: String) {
        postJsonEvent("explore_hot_cache_request", buildJsonObject(
            "network_status" to (pluggableSpi(INetworkStateService::class.java)?.effectiveConnectionType),
            "is_background" to (if (ActivityStack2.isBackground()) 1 else 0),
            "is_success" to "0",
            "fail_reason" to reason,
            "duration" to 0L
        ))
    }

    fun reportReadFail(reason: String) {
        postJsonEvent("explore_hot_cache_read", buildJsonObject(
            "is_background" to (if (ActivityStack2.isBackground()) 1 else 0),
            "is_success" to "0",
            "fail_reason" to reason
        ))
    }
}
