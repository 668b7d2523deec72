/*
 * Builds the download permission setting on PrivacySettingsBase and adds analytics events when the
 * page starts and pauses, a confirmation sheet before certain changes, and logging of permission
 * changes. Both lifecycle events read the "download" value from the current settings snapshot and
 * report whether it equals 3. handleClick can intercept a change and defer it to onSwitchClick
 * through the sheet's action.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

class DownloadSetting(pageParams: PageParams, config: ItemConfig) : PrivacySettingsBase(pageParams, config) {
    override fun decorateDesc(context: Context, original: CharSequence?): CharSequence? {
        // A non-null base decoration wins; the original text is not forwarded to it. When the base
        // gives null, the launcher flag picks between a fixed string and null.
        return super.decorateDesc(context, null) ?: if (PrivacySettingLauncher.isEnabled()) {
            context.getString(R.string.jnp)
        } else {
            null
        }
    }

    override fun onStart() {
        super.onStart()
        // A missing extras bundle or key falls back to the privacy-and-safety source.
        val enterFrom = pageParams.pageExtras?.getString("enter_from")
            ?: "privacy_and_safety_settings"
        // A missing value reads as 0, so enter_status is 1 only when the stored value is exactly
        // 3.
        val downloadSetting = SettingsReader.readInt(PrivacySettingsManager.getSettingsSnapshot(), "download", 0)
        PaasEventTrackProxy.onEventV3(
            "tns_video_download_use_show",
            EventParams2().apply {
                put(
                    "user_id",
                    pluggableSpi(IPrivacySettingsDepService::class.java)?.userId,
                )
                put("enter_from", enterFrom)
                putInt(if (downloadSetting == 3) 1 else 0, "enter_status")
            }.data,
        )
    }

    override fun onPause() {
        super.onPause()
        val downloadSetting = SettingsReader.readInt(PrivacySettingsManager.getSettingsSnapshot(), "download", 0)
        PaasEventTrackProxy.onEventV3(
            "tns_video_download_use_leave",
            EventParams2().apply {
                put(
                    "user_id",
                    pluggableSpi(IPrivacySettingsDepService::class.java)?.userId,
                )
                put("enter_from", "account_download_setting")
                putInt(if (downloadSetting == 3) 1 else 0, "enter_status")
            }.data,
        )
    }

    override fun handleClick(newValue: Int, view: View): Boolean {
        // Moving to any value other than 3 while this flag is set shows a confirmation sheet, and
        // the change then runs only through its action, which calls onSwitchClick with the same
        // value and view. The restriction is cleared and the flag set to 2 right away, before any
        // choice in the sheet, and returning true skips the base handling.
        if (newValue != 3 && PrivacySettingsManager.isFlagSet("download_setting_change_young")) {
            val builder = TextSheetBuilder(pageParams.context).apply {
                setTitleRes(R.string.het)
                setMessageRes(R.string.hes)
                bindAction { _ -> onSwitchClick(newValue, view) }
            }
            TextSheetDialog(builder).show()
            PrivacyServiceLocator.getPrivacyApiManager()
                .clearRestriction(null, "download_setting_change_young")
            PrivacySettingsManager.setFlag(2, "download_setting_change_young")
            return true
        }
        return super.handleClick(newValue, view)
    }

    override fun onSwitchClick(newValue: Int, view: View) {
        // With the launcher enabled, code 3 is logged before the change, and the real result code
        // is logged later in onSwitchResult.
        if (PrivacySettingLauncher.isEnabled()) {
            DownloadPermissionLogger.logDownloadPermissionChange(3)
        }
        super.onSwitchClick(newValue, view)
    }

    /**
     * Replaces the base result handling completely and only logs the result code.
     */
    override fun onSwitchResult(newValue: Int, resultCode: Int, response: BaseResponse) {
        DownloadPermissionLogger.logDownloadPermissionChange(resultCode)
    }
}
