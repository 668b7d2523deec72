/*
 * Shows the education banner on the profile bottom scene at priority 25. showWithSource fills the
 * banner's button, title and subtitle from the experiment model, wires click and dismiss
 * listeners, shows it, logs a show event with the model's activity, banner text and cohort, and
 * stores the current time in the store.
 */
package app.ui

import kotlin.jvm.internal.AwS389S0200000_30
import listeners.ActionListener2

@PopSceneName("education_outreach_profile_banner_popup_task")
class EducationBannerPopupTask(
    partScene: ProfileBottomPartScene,
    val banner: FloatingNoticeBuilder,
    val store: EducationBannerStore
) : ScenedPopupTask(partScene) {

    override fun getPriority(): Int {
        return 25
    }

    override fun showWithSource(popupRequest: PopupRequest, stateMachine: PopupStateMachine) {
        banner.config.buttonText = EducationBannerExperiment.getModel().buttonText
        banner.config.title = EducationBannerExperiment.getModel().titleText
        banner.config.subtitle = EducationBannerExperiment.getModel().subTitleText
        banner.config.clickListener = ActionListener2(this, popupRequest, 46)
        banner.config.dismissListener = AwS389S0200000_30(this, stateMachine, 71)
        banner.show()

        // Logging happens after banner.show(), so the show event is sent only once show() has
        // returned.
        val f = ParamsBuilder()
        f.putSanitized("enter_from", "personal_homepage")
        f.putSanitized("activity_id", EducationBannerExperiment.getModel().activityId)
        f.putSanitized("banner_text", EducationBannerExperiment.getModel().bannerText)
        f.putSanitized("user_id_cohort", EducationBannerExperiment.getModel().userIdCohort)
        EventTracker43.trackEventAll("vertical_edu_banner_show", f.params)

        store.keva.storeLong("last_show_time", System.currentTimeMillis())
    }

    companion object {
        /**
         * Uses the same enter_from and model fields as the show event, adding clickPosition, so
         * click and show events carry matching parameters.
         */
        fun logBannerClick(clickPosition: String) {
            val f = ParamsBuilder()
            f.putSanitized("enter_from", "personal_homepage")
            f.putSanitized("click_position", clickPosition)
            f.putSanitized("activity_id", EducationBannerExperiment.getModel().activityId)
            f.putSanitized("banner_text", EducationBannerExperiment.getModel().bannerText)
            f.putSanitized("user_id_cohort", EducationBannerExperiment.getModel().userIdCohort)
            EventTracker43.trackEventAll("vertical_edu_banner_click", f.params)
        }
    }
}
