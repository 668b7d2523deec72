/*
 * Refreshes one item for a provider between matching trace calls. It builds a one-entry list
 * holding either the provider's current aweme or a deleted, unplayable placeholder, then hands the
 * provider and the list to DetailPageGodNetworkManager on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatus
import com.ss.android.ugc.aweme.profile.model.User
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun B2CAwemeIdProvider.refresh(
    awemeId: String
) {
    TraceLogger.begin("B2CAwemeIdProvider@522f.refresh$1")
    val refreshAwemeFuture = if (checkItemValid(awemeId, creativeId)) {
        Collections.singletonList<AwemeIdEntry>(AwemeIdEntry(aweme = aweme, updateTime = -1L, awemeId = awemeId))
    } else {
        // The placeholder uses a fixed marker as its own aid, while the entry still carries the
        // requested awemeId.
        val aweme = Aweme().apply {
            aid = "invalid_aid"
            canPlay = false
            status = AwemeStatus().apply {
                isDelete = true
            }
            author = User().apply {
                isAdFake = false
            }
        }
        Collections.singletonList<AwemeIdEntry>(AwemeIdEntry(aweme = aweme, updateTime = -1L, awemeId = awemeId))
    }
    // The list is built off the main thread, and only the refreshUpdate call is switched to
    // Dispatchers.Main.
    withContext(Dispatchers.Main) {
        DetailPageGodNetworkManager.refreshUpdate(this@refresh, refreshAwemeFuture)
    }
    TraceLogger.end("B2CAwemeIdProvider@522f.refresh$1")
}
