/*
 * Sends HoldEvent before setting the state with this video, true and a passing check. The play
 * listeners act only on a held button, so they can later count and release this show.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel

class ProfileShowComponentAction(private val model: ProfileFollowingSuggestViewModel, private val aweme: Aweme) {
    suspend fun run() {
        TraceSection.begin("ProfileFollowingSuggestViewModel@1dfb.showComponent\$2")
        model.buttonState.send(HoldEvent)
        model.setState {
            copy(
                aweme,
                true,
                StandardCheckResult(true, "")
            )
        }
        TraceSection.end("ProfileFollowingSuggestViewModel@1dfb.showComponent\$2")
    }
}
