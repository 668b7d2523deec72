package app.ui

import com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity
import kotlinx.coroutines.CoroutineScope

// Shows the email auth dialog on the find friends tab and waits for its first result.
suspend fun findFriendsTabEmailAuthDialog(activity: FindFriendsTabActivity, scope: CoroutineScope) {
    TraceLogger.begin("FindFriendsTabActivity@428e.buildEmailAuthDialog\$1")
    // Unlike the page variant, no consumer scene is passed, and every key gets no extra params.
    val authSession = AuthRequestFactory.create(activity,
        ExistingRequestHandler({ authKey ->
            emptyMap()
        })
    )
    val resultFlow = authSession?.resultFlow()
    if (resultFlow != null) {
        FlowUtils.awaitFirst(resultFlow)
    }
    TraceLogger.end("FindFriendsTabActivity@428e.buildEmailAuthDialog\$1")
}
