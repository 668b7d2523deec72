/*
 * Fetches the top-title config only when the flag is on and stores it as JSON. The storage key is
 * suffixed with the current user id, so each user keeps a separate entry.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import kotlinx.coroutines.CoroutineScope

class FetchTopTitleLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("TakoTopTitleApi@a93c.fetchTakoTopTitleList\$1")
        if (!ViewFlags.isEnabled()) {
            // The trace section has to be closed on this early return as well.
            TraceSection.end("TakoTopTitleApi@a93c.fetchTakoTopTitleList\$1")
            return
        }
        val topTitleConfig = HistoryFetcher.fetchTopTitleConfig()
        // A null result leaves any previously stored value unchanged.
        if (topTitleConfig != null) {
            VoiceInputHelper.getKeva().storeString(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("tako_top_title_config_response").append((ServiceLocator14.getUserService() as AccountUserService).curUserId)), GsonProtectorUtils.toJson(GsonHolder8.getGson(), topTitleConfig))
        }
        TraceSection.end("TakoTopTitleApi@a93c.fetchTakoTopTitleList\$1")
    }
}
