package app.ui

import com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsPageActivity
import kotlinx.coroutines.CoroutineScope

// Shows the email auth dialog on the find friends page and waits for its first result.
suspend fun findFriendsPageEmailAuthDialog(activity: FindFriendsPageActivity, scope: CoroutineScope) {
    TraceLogger.begin("FindFriendsPageActivity@67f5.buildEmailAuthDialog\$1")
    val authSession = AuthRequestFactory.create(
        activity,
        ExistingRequestHandler { authKey ->
            val scene = FindFriendsFloatView.getValueForAuthPage(authKey)
            mapOf(AuthExtraParamsKey.CONSUMER_SCENE to AuthScene(scene))
        }
    )
    // A null session or flow skips the wait; the trace end still runs.
    val resultFlow = authSession?.resultFlow()
    if (resultFlow != null) {
        FlowUtils.awaitFirst(resultFlow)
    }
    TraceLogger.end("FindFriendsPageActivity@67f5.buildEmailAuthDialog\$1")
}
