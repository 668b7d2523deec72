/*
 * Builds the search_general_session_event log with the session id and a timestamp; enter_from and
 * extra are added only when non-empty.
 */
package app.ui

import org.json.JSONObject

class EcSearchSessionEvent(
    private val sessionId: String?,
) : BaseLogBuilder<EcSearchSessionEvent>("search_general_session_event") {

    private val enterFrom: String = ""

    init {
        isPrepared = true
    }

    /**
     * Captured when the object is constructed, so the logged time is the creation time, not the
     * build time.
     */
    private val timestamp: Long = System.currentTimeMillis()

    private val extraData by lazy { JSONObject() }


    override fun onBuild() {
        putStringValue("search_session_id", sessionId)
        if (enterFrom.isNotEmpty()) {
            putStringValue("enter_from", enterFrom)
        }
        extraParams["timestamp"] = timestamp
        if (extraData.length() > 0) {
            extraParams["extra"] = extraData
        }
    }
}
