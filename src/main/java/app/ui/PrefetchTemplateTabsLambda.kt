/*
 * Prefetches template tabs, caches the response as JSON under a per-user key and records the fetch
 * time. Failures are reported rather than thrown, so the trace section always closes.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabsResponse
import kotlinx.coroutines.CoroutineScope

class PrefetchTemplateTabsLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("TakoBaseFragment@5860.prefetchTemplateTabs\$1")
        try {
            val response = HistoryFetcher.fetchTemplateTabs(0, null) as TemplateTabsResponse?
            if (response != null) {
                // Serialization or storage failures are caught here on their own, so the timestamp
                // is still recorded.
                try {
                    VoiceInputHelper.getKeva().storeString(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("tako_template_tabs_response_").append((ServiceLocator14.getUserService() as AccountUserService).curUserId)), GsonHolder8.getGson().toJson(response))
                } catch (th: Exception) {
                    ViewUtils2.reportException(th)
                }
                // Set only when a response arrived, so a null result keeps the previous time.
                VoiceInputHelper.setTemplateTabsTimestamp(System.currentTimeMillis())
            }
        } catch (th: Exception) {
            ViewUtils2.reportException(th)
        }
        TraceSection.end("TakoBaseFragment@5860.prefetchTemplateTabs\$1")
    }
}
