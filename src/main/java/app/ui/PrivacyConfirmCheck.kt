/*
 * Story publish check that either passes the chain straight through or pauses it and shows the
 * private-account switch dialog, handing the chain and this check to both dialog callbacks. A skip
 * rule always passes; otherwise the dialog appears when the normal confirm conditions hold or,
 * failing those, when the lightning-story popup applies.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.privateaccount.IPrivateAccountService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS409S0200000_15

class PrivacyConfirmCheck(
    val activity: HostActivity,
    val editModel: VideoPublishEditModel
) : Deferred2<Unit>() {
    override fun checkName() = PublishCheckKeys.PRIVACY_CONFIRMATION_CHECK_STORY.value.second as String

    override fun check(chain: CheckChain) {
        // A private flag value of 1 counts as private; any other value is treated as public.
        var isPrivateByDefault = editModel.isPrivate == 1
        if (StoryPrivacyHelper.shouldSkipPrivacyConfirm(editModel)) {
            chain.pass(this)
            return
        }
        // The dialog path is reached when the item is public, the confirm setting reads 1 and
        // confirm is enabled; if any of those fail, it is still reached when the lightning popup
        // setting is on and the story is a lightning story.
        if (isPrivateByDefault ||
            SettingsManager2.getPrimaryProvider()
                .getIntValue(31744, 1, "story_publish_privacy_account_confirm", true) != 1 ||
            !ComplianceServiceProvider.getPrivateAccountService().isConfirmEnabled()
        ) {
            if (!SettingsManager2.getPrimaryProvider()
                    .getBooleanValue(31744, "studio_story_lightning_editpage_popup_with_settings_up", true, false) ||
                !StoryPrivacyHelper.isLightningStory(editModel)
            ) {
                chain.pass(this)
                return
            }
        }
        // Pausing rather than passing keeps the chain waiting while the dialog is up; the two
        // callbacks below receive the chain and this check.
        chain.pause(this)

        val checkService: IPrivateAccountService =
            ComplianceServiceProvider.getPrivateAccountService()
        val context = activity
        checkService.showSwitchDialog(
            context,
            context.getString(R.string.yr4),
            "video_edit_page",
            AwS409S0200000_15(chain, this, 180),
            AwS409S0200000_15(chain, this, 181)
        )
    }

    override fun onStart() {}

    override fun onFinish() {}
}
