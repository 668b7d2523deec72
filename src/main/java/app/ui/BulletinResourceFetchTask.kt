/*
 * Passes the result of a resource fetch to an optional callback, logging the channel, local path
 * and cache flag on success, or the error message on failure.
 */
package app.ui

class BulletinResourceFetchTask(
    private val resource: ResourceResponse2,
    private val callback: ThreeArgCallback<Boolean, ResourceResponse2, Unit>?
) {

    suspend fun run() {
        TraceLogger.begin("BulletinImageGeckoManagerV2@3246.fetchResource\$1\$1")
        // A fetch counts as successful only when success is set and localPath() is non-null;
        // otherwise the callback gets false with the same resource.
        if (resource.success && resource.localPath() != null) {
            BulletinUtils.logInfo("BulletinImageGeckoManagerV2${resource.channel}")
            BulletinUtils.logInfo("BulletinImageGeckoManagerV2${resource.localPath()}")
            BulletinUtils.logInfo("BulletinImageGeckoManagerV2is cache: ${resource.fromCache}")
            callback?.invoke(true, resource)
        } else {
            BulletinUtils.logError("BulletinImageGeckoManagerV2${resource.errorMsg}")
            callback?.invoke(false, resource)
        }
        TraceLogger.end("BulletinImageGeckoManagerV2@3246.fetchResource\$1\$1")
    }
}
