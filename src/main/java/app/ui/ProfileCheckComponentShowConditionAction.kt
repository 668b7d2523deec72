/*
 * Decides whether the profile follow-suggestion button should show for one video, inside a trace
 * section. Checks run in order: frequent-watched author, eligibility, frequency control (skipped
 * while time remains), then timeout. The first failure writes its reason through
 * updateButtonState. Only when all pass does it run ProfileShowComponentAction on the main
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileCheckComponentShowConditionAction(private val model: ProfileFollowingSuggestViewModel, private val aweme: Aweme) {
    suspend fun run() {
        TraceSection.begin("ProfileFollowingSuggestViewModel@1dfb.checkComponentShowCondition\$1\$1")
        // check from show conditions first, then decide should show or hide
        if (model.frequentWatched != true) {
            model.updateButtonState(aweme, "is not frequent watched author")
        } else {
            val result = FollowingSuggestEligibility.checkEligibility(aweme, true)
            // if eligibility check not satisfied, update state and return
            if (!result.result) {
                model.updateButtonState(aweme, result.reason)
            } else {
                val shouldShow = if (model.panelHelper.remainingTime > 0) {
                    true
                } else {
                    ShowCounter.shouldShowFollowingSuggest()
                }
                if (!shouldShow) {
                    model.updateButtonState(aweme, "block by frequent control")
                } else if (model.panelHelper.timedOut || (model.panelHelper.config.timeoutMs > 0 && model.panelHelper.elapsedTimeA < model.panelHelper.config.timeoutMs)) {
                    model.updateButtonState(aweme, "block by show condition")
                } else {
                    withContext(Dispatchers.Main) {
                        ProfileShowComponentAction(model, aweme).run()
                    }
                }
            }
        }
        TraceSection.end("ProfileFollowingSuggestViewModel@1dfb.checkComponentShowCondition\$1\$1")
    }
}
