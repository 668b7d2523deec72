/*
 * Waits up to one second for a non-null profile recommendation and converts it into
 * ProfileRecData. On the main thread it shows the intro popup only when the For You tab is
 * selected. A missing recommendation, user ID or name yields no profile, and the service then
 * skips the intro. The service's running flags are cleared after the main-thread step.
 */
package app.ui

import android.util.Log
import com.bytedance.hox.Hox
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.profilerec.ProfileRecommendationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class ProfileRecIntroCoroutine(
    private val service: ProfileRecommendationService,
    private val c: HostActivity
) {

    suspend fun invoke() {
        TraceLogger.begin("ProfileRecommendationService@e133.maybeShowProfileRecIntroPanel\$1\$1")
        // Wait at most one second for the recommendation; a timeout means no profile
        val result = try {
            withTimeout(1000L) {
                TraceLogger.begin("ProfileRecommendationService@e133.maybeShowProfileRecIntroPanel\$1\$1\$result\$1")
                // first suspends until the flow emits a non-null value, so a flow that emits only
                // nulls ends in the timeout.
                val first = service.profileRecFlow.first { it != null }
                TraceLogger.end("ProfileRecommendationService@e133.maybeShowProfileRecIntroPanel\$1\$1\$result\$1")
                first
            }
        } catch (e: TimeoutCancellationException) {
            null
        }

        val profileRecStruct = result?.response?.profileRecStruct
        val userId = profileRecStruct?.userId
        val name = profileRecStruct?.name
        // Only userId and name are required; other absent fields fall back to empty strings, 0,
        // false or an empty list.
        val profile = if (profileRecStruct != null && userId != null && name != null) {
            ProfileRecData(
                userId,
                name,
                profileRecStruct.secUd ?: "",
                profileRecStruct.bio ?: "",
                profileRecStruct.avatarUrl ?: "",
                profileRecStruct.followStatus?.value ?: 0,
                profileRecStruct.blueV ?: false,
                profileRecStruct.hasStory ?: false,
                profileRecStruct.videoCovers?.map { VideoCoverData(it.videoId, it.coverUrl ?: "") } ?: emptyList()
            )
        } else {
            null
        }

        // The tab check, popup and service calls run on Dispatchers.Main. The outcome is Unit in
        // the feed, or else the log call's result.
        withContext(Dispatchers.Main) {
            TraceLogger.begin("ProfileRecommendationService@e133.maybeShowProfileRecIntroPanel\$1\$1\$1")
            val isFyp = Hox.Companion.get(c).isTabSelected("For You")
            "isFYP: $isFyp"
            val outcome: Any = if (isFyp) {
                if (profile != null) {
                    // The profile is stored on the service before the popup shows, and the popup's
                    // callback then calls showIntroPanel.
                    service.pendingProfile = profile
                    PopupManager.show(
                        ProfileIntroPopup(c, ProfileRecExpHolder.FRIEND_PROFILE_REC_CONFIG.showToast) {
                            service.showIntroPanel(c)
                        },
                        TriggerIdentity("ug_profile_intro_popup")
                    )
                } else {
                    service.skipIntro()
                }
                Unit
            } else {
                Log.d("PRS_Service", "skip flow, not in feed")
            }
            TraceLogger.end("ProfileRecommendationService@e133.maybeShowProfileRecIntroPanel\$1\$1\$1")
            outcome
        }

        // Reached once the main-thread block finishes, whether or not a popup was shown.
        service.isIntroFlowRunning = false
        service.introFlowStarted.set(false)
        TraceLogger.end("ProfileRecommendationService@e133.maybeShowProfileRecIntroPanel\$1\$1")
    }
}
