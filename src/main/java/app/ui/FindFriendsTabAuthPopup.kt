/*
 * Mirrors the page variant, but sends no extra params and returns right after collecting instead
 * of tracking a flag.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity

// Collects the auth popup results; without a popup, new users get the email auth dialog instead.
suspend fun findFriendsTabAuthPopup(activity: FindFriendsTabActivity) {
    TraceLogger.begin("FindFriendsTabActivity@428e.requireAuthPopup\$1")
    val authSession = AuthRequestFactory.create(activity,
        ExistingRequestHandler({ authKey ->
            emptyMap()
        })
    )
    val resultFlow = authSession?.resultFlow()
    if (resultFlow != null) {
        // Collecting suspends until the flow completes, so the end trace below marks when
        // collection finished.
        resultFlow.collect(FindFriendsStateHandler(activity))
        TraceLogger.end("FindFriendsTabActivity@428e.requireAuthPopup\$1")
        return
    }
    // Reached only when the session or its flow is null.
    if (NewUserChecker.isNewUser()) {
        CoroutineLauncher6.launch(activity.lifecycleScope, CoroutineDispatchers.dispatcher, null,
            { findFriendsTabEmailAuthDialog(activity, this) }, 2)
    }
    TraceLogger.end("FindFriendsTabActivity@428e.requireAuthPopup\$1")
}
