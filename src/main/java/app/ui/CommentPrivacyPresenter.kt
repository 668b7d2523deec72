/*
 * Comment switch for the publish page. It builds a SettingItemState keyed "comment" from the
 * publish model and the user's stored privacy setting, and passes it to the base applyToastConfig
 * to set the switch state. The switch counts as checked when model.commentSetting is 0. Before
 * each restriction toast it logs a disable_comment event with the base event parameters plus a
 * to_status field.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.tiktok.lite.R

class CommentPrivacyPresenter(diContainer: DiContainer) :
    BasePrivacyPresenter<ApiComponent>(diContainer),
    CommentPrivacyApi {

    val commentSwitchViewModel = SwitcherCellPublishOptionActions(
        CommentSwitchClickAction(this),
        null,
        PublishToggleListener(this, 8)
    )

    override val commentType = PublishOptionTypes.COMMENT

    /**
     * Called again for each read, so the checked value follows the model's current commentSetting.
     */
    override val contentProvider: () -> SwitcherCellPublishOptionState = {
        SwitcherCellPublishOptionState(checked = model.commentSetting == 0)
    }

    override fun showToast() {
        val params = buildEventParams().apply {
            put("to_status", "disabled")
        }
        EventLogger.trackEventAll("disable_comment", params)
        // The event is logged even when the base call then finds no message to show.
        super.showToast()
    }

    override fun pageKind(): PageKind =
        if (ContentInfoUtils.isPhotoCreationMode(model) && PutAwayPrivacySwitch.isPutAwayPrivacyEnabled()) {
            AiRemixEnabledPageKind
        } else {
            AiRemixDisabledPageKind
        }

    override fun switchActions() = commentSwitchViewModel

    override fun setUpOption() {
        applyToastConfig(
            SettingItemState("comment").apply {
                restrictable = true
                enabled = model.commentSetting == 0
                // With disabledResId at 0, the global privacy flag never restricts this switch,
                // and showToast skips its privacy case.
                disabledResId = 0
                mutedResId = if (PublishRegionHelper.INSTANCE.isEnabled()) {
                    R.string.e1l
                } else {
                    R.string.yjr
                }
                disabledClickListener = NoOpClickListener
                // A stored value of 3 locks the switch; together with the mutedResId set above,
                // this restricts the switch and selects the muted toast.
                privacyLocked =
                    ComplianceServiceProvider.getPrivacyService().getPrivacyUserSettings()?.getSetting("comment") == 3
            }
        )
    }
}
