/*
 * Logs a first-round suggestion fetch event, then asks the conversation manager for suggestions
 * and hands the result to the caller's callback.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import org.json.JSONObject

suspend fun MessageViewModel.fetchEnterSug(
    sessionKey: String,
    showLoading: Boolean,
    ignoreFirstSugLocate: Boolean,
    callback: (TakoSug?) -> Unit
) {
    val extraParams = enterParams?.getCommonParams()

    // The event carries the current time plus only the non-empty common parameters, and it is sent
    // before the search starts.
    TikbotMobReporter.eventLogger.logEvent(
        "tikbot_fetch_first_round_sug", json = JSONObject().apply {
            put("time_stamp", System.currentTimeMillis())
            TikbotMobReporter.putNonEmptyParams(this, extraParams)
        }
    )
    // The cache is skipped here; if conversationManager is null, no search runs and callback is
    // never called, although the event above was still logged.
    conversationManager?.searchSuggestions(
        sessionKey = sessionKey,
        showLoading = showLoading,
        checkCache = false,
        extraParamsMap = null,
        ignoreFirstSugLocate = ignoreFirstSugLocate,
        callback = callback
    )
}
