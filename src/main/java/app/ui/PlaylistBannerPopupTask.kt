/*
 * Shows the playlist onboarding banner on the profile bottom scene at priority 10. showWithSource
 * logs a show event, fills the banner's texts from string resources, sets its auto-dismiss time to
 * 0, wires click and dismiss listeners, shows it and then bumps a counter in the repo.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS389S0200000_30
import listeners.ActionListener

@PopSceneName("playlist_creation_onboarding_profile_bottom_banner_popup_task")
class PlaylistBannerPopupTask(
    partScene: ProfileBottomPartScene,
    val banner: FloatingNoticeBuilder,
    val repoHolder: PlaylistOnboardingRepoHolder
) : ScenedPopupTask(partScene) {

    override fun getPriority(): Int {
        return 10
    }

    override fun showWithSource(popupRequest: PopupRequest, stateMachine: PopupStateMachine) {
        val eventParams = EventParams7()
        eventParams.putString("enter_from", "personal_homepage")
        EventTracker43.trackEventAll("playlist_bottom_banner_show", eventParams.params)

        banner.config.title = popupRequest.context.getString(R.string.n29)
        banner.config.subtitle = popupRequest.context.getString(R.string.n27)
        banner.config.buttonText = popupRequest.context.getString(R.string.n28)
        banner.config.autoDismissTime = 0
        banner.config.clickListener = ActionListener(this, 150)
        banner.config.dismissListener = AwS389S0200000_30(this, stateMachine, 38)
        banner.show()

        val m = repoHolder
        // The counter under auto_dismiss_time_v1 reads as 0 when absent, so the first show writes
        // 1 and the next writes 2.
        val i = m.repo.getInt("auto_dismiss_time_v1", 0)
        m.repo.putInt("auto_dismiss_time_v1", i + 1)
    }
}
