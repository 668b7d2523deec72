/*
 * Builds an auth session whose extra params tag each auth key with a consumer scene. It then
 * either collects every result into FindFriendsStateHandler or, when there is no session or flow,
 * launches the email auth dialog for new users. Trace markers bracket both paths.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsPageActivity

// Collects the auth popup results; without a popup, new users get the email auth dialog instead.
suspend fun findFriendsPageAuthPopup(activity: FindFriendsPageActivity) {
    TraceLogger.begin("FindFriendsPageActivity@67f5.requireAuthPopup\$1")
    // Set only when a result flow exists, so the new-user fallback runs only when the session or
    // its flow is null.
    var collected = false
    val authSession = AuthRequestFactory.create(
        activity,
        ExistingRequestHandler { authKey ->
            val scene = FindFriendsFloatView.getValueForAuthPage(authKey)
            mapOf(AuthExtraParamsKey.CONSUMER_SCENE to AuthScene(scene))
        }
    )
    val resultFlow = authSession?.resultFlow()
    if (resultFlow != null) {
        collected = true
        resultFlow.collect(FindFriendsStateHandler(activity))
    }
    if (!collected) {
        if (NewUserChecker.isNewUser()) {
            val lifecycleScope = activity.lifecycleScope
            CoroutineLauncher6.launch(lifecycleScope, CoroutineDispatchers.dispatcher, null,
                { findFriendsPageEmailAuthDialog(activity, this) },
                2)
        }
    }
    TraceLogger.end("FindFriendsPageActivity@67f5.requireAuthPopup\$1")
}
