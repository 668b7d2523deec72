/*
 * Carries out the option picked on a fundraiser sharing sheet for one organization. Each branch
 * first records its placement ("story", "post" or "profile") in
 * FundraiserSheetHelper.selectedPlacements. The story branch then logs a sheet click, dismisses
 * the sheet and opens the story recording page. The post branch hands off to promote. The profile
 * branch logs a click and sends a fundraiser request for the signed-in account.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.model.Organization
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService

class FundraiserActionHandler : ShareActionHandler {

    override fun handleAction(action: FundraiserAction, organization: Organization) {
        when (action) {
            FundraiserAction.ADD_TO_STORY -> {
                FundraiserSheetHelper.selectedPlacements.add("story")
                FundraiserSheetHelper.trackEvent("fundraiser_amplification_sheet_click", mapOf("action" to "story"))
                FundraiserSheetHelper.dismissSheet()

                // The placement, the click event and the sheet dismissal all happen before this
                // check. Without a current activity those effects stay, but no recording page
                // opens.
                val activity = ActivityTracker.getCurrent()?.activity ?: return
                // If pluggableSpi or publishService returns null, the safe calls skip opening the
                // page without any error or feedback.
                pluggableSpi(SocMediaPickerService::class.java)?.publishService()?.openStoryRecordingPageDirectly(
                    activity,
                    EnterStoryParam(
                        "story",
                        "amplify_fundraiser_button",
                        "amplify_fundraiser",
                        null, null, null, null, null,
                        ShootExtraData(
                            null, "", 0, false,
                            null, null, null, null, null, null, null, null, null,
                            false,
                            null, null, null, null, null, null, null, null, null,
                            false
                        ),
                        true, false, false, 0, 0.0f, 6,
                        { },
                        null, null, null, null, null,
                        false, null, false,
                        StoryCreationMode.DEFAULT
                    ),
                    null
                )
            }
            FundraiserAction.ADD_TO_POST -> {
                FundraiserSheetHelper.selectedPlacements.add("post")
                // This branch tracks no click event itself; it only records the placement and
                // calls promote with the button source.
                FundraiserSheetHelper.promote("amplify_fundraiser_button")
            }
            FundraiserAction.ADD_TO_PROFILE -> {
                FundraiserSheetHelper.selectedPlacements.add("profile")
                FundraiserSheetHelper.trackEvent("fundraiser_amplification_sheet_click", mapOf("action" to "profile"))
                val service = ComplianceServiceProvider.getFundraiserService()
                // A missing fundraiser id or org id becomes an empty string, so the request is
                // still sent rather than skipped.
                val fundraiserId = organization.fundraiserId ?: ""
                // Initialization runs before AccountServiceHolder.instance is read for the current
                // secure user id.
                AccountServiceHolder.ensureInitialized()
                val curSecUserId = AccountServiceHolder.instance.userService().curSecUserId
                // Both result callbacks are empty lambdas, so neither success nor failure changes
                // any UI or state here.
                service.requestFundraiser(
                    fundraiserId,
                    curSecUserId,
                    organization.orgId ?: "",
                    { },
                    { }
                )
            }
        }
    }
}
