/*
 * Holds a polling response and an IM message, and exposes a log map that starts empty.
 */
package app.ui

data class CheckOrderResult(val pollingResponse: Any?, val imMessage: Any?): LogMapProvider{
    private val logMap = mutableMapOf<String, String>()

    override fun getLogMap(): Map<String, String> = logMap
}
