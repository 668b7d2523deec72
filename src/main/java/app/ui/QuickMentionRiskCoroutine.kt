/*
 * Runs the quick mention check, catching any failure, and passes the exception, or null on
 * success, to reportQuickMentionRisk on the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.api.QuickMentionCheckApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun QuickMentionRiskCoroutine() {
    TraceLogger.begin("MentionRiskController@8dc9.quickMentionRisk$1")
    val result = runCatching { QuickMentionCheckApi.INSTANCE.quickMentionCheck() }
    // A thrown non-Exception becomes null here, the same as success.
    val e = result.exceptionOrNull() as? Exception
    withContext(Dispatchers.Main) {
        app.ui.reportQuickMentionRisk(e)
    }
    TraceLogger.end("MentionRiskController@8dc9.quickMentionRisk$1")
}
