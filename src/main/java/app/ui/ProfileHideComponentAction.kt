/*
 * Hides the profile follow-suggestion component by copying the view-model state with this video
 * and false, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel

class ProfileHideComponentAction(private val model: ProfileFollowingSuggestViewModel, private val aweme: Aweme) {
    suspend fun run() {
        TraceSection.begin("ProfileFollowingSuggestViewModel@1dfb.hideComponent\$2")
        model.setState { copy(aweme, false) }
        TraceSection.end("ProfileFollowingSuggestViewModel@1dfb.hideComponent\$2")
    }
}
