/*
 * Adjusts a privacy switch option: the checked state holds only when the raw state is checked and
 * the privacy settings dependency service is present and loaded. After each settings response it
 * reports the switch type and value under "privacy_and_safety_settings", and a value of 1 clears
 * that service's permissions.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

internal class PrivacySettingsPresenter(
    buildContext: BuildContext2,
    itemConfig: ItemConfig
) : PrivacySwitchOption(buildContext, itemConfig) {

    override fun adjustChecked(rawChecked: Boolean): Boolean {
        if (!rawChecked) return false
        val service = pluggableSpi(IPrivacySettingsDepService::class.java)
        return service != null && service.isLoaded()
    }

    override fun onSettingsResponse(switchType: Int, switchValue: Int, baseResponse: BaseResponse) {
        PrivacySettingsTracker.report(switchType, switchValue, "privacy_and_safety_settings", false)
        if (switchValue == 1) {
            pluggableSpi(IPrivacySettingsDepService::class.java)?.clearPermissions()
        }
    }
}
