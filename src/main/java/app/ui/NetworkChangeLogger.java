/*
 * Keeps NetworkPreconnectManager.cachedNetworkStatus in step with network change events. Each time
 * the status changes to anything other than STRONG, it sends a search performance log.
 */
package app.ui;

public final class NetworkChangeLogger implements NetworkChangeListener {
    @Override
    public final void onEvent(NetworkStatus networkStatus) {
        // A repeated event with the same status does nothing, so only transitions are logged or
        // cached.
        if (NetworkPreconnectManager.cachedNetworkStatus != networkStatus) {
            if (networkStatus != NetworkStatus.STRONG) {
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("network connection change to ").append(networkStatus).append(", from ").append(NetworkPreconnectManager.cachedNetworkStatus).append(", (1-weak 2-no available 3-fake)");
                SearchExceptionReporter.reportLog(ErrorCategory.COMMON, LogCategory.PERFORMANCE, null, StringBuilderUtils.build(newBuilder), MapUtilsKt.emptyMap(), MapUtilsKt.emptyMap(), "search");
            }
            // Updated after logging, so the message can still name the previous status.
            NetworkPreconnectManager.cachedNetworkStatus = networkStatus;
        }
    }
}
