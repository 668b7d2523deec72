/*
 * Logs claim events under the "poi_claim" tag and records exceptions with their page key and
 * message.
 */
package app.ui

object PoiClaimMonitor : EventLogger29() {
    override fun logTag(): String = TAG

    fun logException(pageKey: String, exceptionMessage: String) {
        logEvent("poi_claim_exception") {
            this["page_key"] = pageKey
            this["exception_message"] = exceptionMessage
        }
    }

    const val TAG = "poi_claim"
}
