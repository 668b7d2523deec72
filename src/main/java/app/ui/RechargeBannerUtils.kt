package app.ui

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletSecondPopupRemovalPhase2Setting
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.api.profit.IapListResult

/**
 * Rule checks for the recharge banner and popup.
 *
 * Members:
 *  - [isIconEntranceVisible]: no combo and either an "icon" type or the
 *    second-popup-removal setting is on.
 *  - [shouldShowBanner]: true when no other footer or KYC banner takes the slot
 *    and no recharge-banner touch point config is present.
 *  - [shouldShowPopup]: decides whether the popup is shown for the given type.
 */
object RechargeBannerUtils {

    const val ZERO = 0

    @JvmStatic
    fun isIconEntranceVisible(atype: String?, hasCombo: Boolean): Boolean {
        return !hasCombo &&
            (atype == "icon" || LiveWalletSecondPopupRemovalPhase2Setting.getValue())
    }

    @JvmStatic
    fun shouldShowBanner(eligibilityChecker: EligibilityChecker2?, info: IapListResult.ActivityInfo?): Boolean {
        BannerController.campaignSetting
        // In room mode the banner is always hidden.
        if (RoomModeChecker.isInRoomMode()) {
            return false
        }
        val cfg = eligibilityChecker
        // The banner is hidden while the footer email prompt is enabled for this panel.
        val eligible = cfg?.isEnabled(EmailPromptPosition.LIVE_RECHARGE_PANEL_FOOTER)
        if (AppThreadUtils.isTrue(eligible)) {
            return false
        }
        if (KycIncentiveHelper.hasKycIncentiveBanner(info)) {
            return false
        }
        MonitorHolder3.reportHub.reset()
        val entity = TouchPointRegistry.find(TouchPointType.RECHARGE_BANNER_TP.getType())
        // The banner is shown only while no recharge-banner touch point with a config is
        // registered.
        if (entity == null || entity.config == null) {
            return true
        }
        return false
    }

    @JvmStatic
    fun shouldShowPopup(
        hasCombo: Boolean,
        aatype: Int,
        atype: String?,
        comboValidTime: Long,
        isAG: Boolean,
        dataChannel: DataChannel?,
    ): Boolean {
        // An active monitor forces the popup, whatever the other arguments are.
        if (MonitorHolder3.reportHub.activeMonitor.isActive) {
            return true
        }
        // When isAG is false, this applies the same rule as isIconEntranceVisible.
        if (!isAG) {
            return !hasCombo &&
                (atype == "icon" || LiveWalletSecondPopupRemovalPhase2Setting.getValue())
        }

        if (ComboTypeChecker.isComboType(atype)) {
            return true
        }
        if (ComboTypeChecker.matches(comboValidTime, dataChannel, atype)) {
            return true
        }
        // The aatype range is inclusive, so 1 and 10 pass while 0 and 11 do not.
        return !hasCombo && aatype >= 1 && aatype <= 10
    }
}
