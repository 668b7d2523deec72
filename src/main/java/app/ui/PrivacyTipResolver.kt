/*
 * Chooses the string resource for a privacy tip, based on whether the dependency service reports
 * message requests as enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

object PrivacyTipResolver {
    /**
     * 获取隐私提示语字符串资源
     */
    fun getTipStringRes(): Int {
        val depService = pluggableSpi(IPrivacySettingsDepService::class.java)
        // A missing service and a false answer both give the second resource.
        return if (depService?.isMessageRequestEnabled() == true) {
            R.string.e1n
        } else {
            R.string.bzf
        }
    }

}
