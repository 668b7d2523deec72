/*
 * Handles a fans-config response. It measures elapsed time and reports the API result. When the
 * response carries data, it also schedules a cache update and notifies the caller.
 */
package app.ui

internal class FansConfigResponseConsumer<T>(
    private val requestStartTime: Long,
    private val onSuccess: (() -> Unit)?,
    private val isAutoRefresh: Boolean
) : Consumer2<T> {
    override fun accept(t: T) {
        TraceLogger.beginSection("FansClubViewModel@394b.requestFansConfigNew\$dispose\$1");
        // A null response is still reported below, with status code 0.
        val result = t as ExtraBaseResponse?;
        // Elapsed milliseconds since the request started.
        val result2 = System.currentTimeMillis() - requestStartTime;
        FansClubEventReporter.reportFansClubApiSuccess("/webcast/privilege/fans_config/", 0, result?.statusCode ?: 0, result2)
        if (result != null && result.data != null) {
            FansClubEventReporter.reportFansLevelRequestSuccess(result.statusCode, isAutoRefresh)
            // The cache update is posted to FansLoadHandler.handler, and onSuccess runs right
            // after posting without waiting for it.
            val applyFansConfig: () -> Unit = { FansConfigCache.update(result.data) }
            LithoUtils.postRunnable(FansLoadHandler.handler, Runnable { applyFansConfig() });
            onSuccess?.invoke()
        }
        TraceLogger.endSection("FansClubViewModel@394b.requestFansConfigNew\$dispose\$1");
    }
}
