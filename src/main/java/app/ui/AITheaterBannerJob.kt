/*
 * Decides whether to show the AI-theater banner on the profile page: it fetches a suppression flag
 * for the cameo, clears the AI quota and refreshes the cameo tracker, then checks the cameo state.
 * When the banner is shown, it first records an impression, then passes showBanner the container,
 * the update flag, a creation action and a tab-selection action. A dismiss observer from impl is
 * then attached to the activity's parent lifecycle.
 */
package app.ui

import android.app.Activity
import android.view.ViewGroup
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileServiceImpl
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService

/** Shows the AI-theater create/update banner on the profile page. */
class AITheaterBannerJob(
    private val impl: AITheaterProfileServiceImpl,
    private val cameoId: String,
    private val showBanner: (ViewGroup, Boolean, () -> Unit, () -> Unit) -> Unit,
    private val group: ViewGroup,
    private val activity: Activity,
) {
    suspend fun run() {
        // If fetchBannerSuppressed yields no value, run stops here, so the quota and tracker are
        // left untouched.
        val bannerSuppressed = impl.theaterCameoConfig
            .fetchBannerSuppressed(cameoId, false, null)
            .getOrNull() ?: return

        IAIKitService.aiQuotaService()?.clearQuota(Source.AI_THEATER_CAMEO_RECORD)
        IAITheaterFeatureService.createIAITheaterFeatureServicebyMonsterPlugin()
            ?.getCameoTracker()
            ?.refresh()

        val state = impl.theaterCameoConfig.getCameoState()
        // Only CameoCreateState or CameoLinked with an unsuppressed flag reach the banner; any
        // other case ends after the refresh above.
        if (!bannerSuppressed && (state == CameoCreateState || state == CameoLinked)) {
            // A linked cameo gets the update banner and the "update" event type, while
            // CameoCreateState gets "create".
            val isUpdate = state == CameoLinked
            val eventType = if (isUpdate) "update" else "create"
            impl.theaterUiDelegate.trackBannerShow(
                0,
                AITheaterEntrance.PROFILE_BANNER.value,
                "",
                "personal_homepage",
                eventType,
                AIGC.RefPageName.PersonalHomepage.value,
            )
            showBanner.invoke(
                group,
                isUpdate,
                { impl.creationNavigator.openCreation(activity, eventType, "", "batch_jump") },
                { IConsumerLandScape.aigcWorkService?.tabControlService()?.selectTab(0, true) },
            )
            activity.parentLifecycleOwner()
                ?.lifecycle
                ?.addObserver(impl.observeBannerDismissOnStop())
        }
    }
}
