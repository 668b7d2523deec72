/*
 * Runs startup checks in a fixed order: it opens the account session, starts one plugin request
 * only when the device id and attribution id are both valid and the install source is "tts", and
 * then runs the TTS condition check whatever those ids were.
 */
package app.ui

import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.step.tts.TTSConditionHelper
import com.ss.android.ugc.aweme.launcher.service.appsflyer.IAppsflyerApi
import com.ss.android.ugc.aweme.plugin.IPluginService

object LaunchConditionHelper {
    @JvmStatic
    fun runStartupChecks(source: String?) {
        FtcAccountManager.initSession()
        FtcAccountManager.startSession(source)

        // An invalid device id skips the whole plugin branch but not the condition check at the
        // end.
        val id = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId()
        if (TextUtils.isValid(id)) {
            val afDeviceId = pluggableSpi(IAppsflyerApi::class.java)?.getAppsFlyerId()
            if (TextUtils.isValid(afDeviceId)) {
                if (pluggableSpi(IAppsflyerApi::class.java)?.getInstallSource() == "tts") {
                    val pluginService = pluggableSpi(IPluginService::class.java)
                    pluginService?.startPluginRequest(null, null, false, true, 103)
                }
            }
        }

        TTSConditionHelper.checkCondition()
    }
}
