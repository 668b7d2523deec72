/*
 * Only logs the outcome of a gecko channel update; no result or callback is delivered.
 */
package app.ui

internal class GeckoUpdateListener6: UpdateCallback4 {

    override fun onUpdateFailed(channel: String, throwable: Throwable) {
        CacheLog.logger.info("GeckoResourceProvider", "onUpdateFailed",
            "channel=$channel")
    }

    override fun onUpdateSuccess(channel: String) {
        CacheLog.logger.debug { "gecko update success, channel=$channel" }
    }
}
