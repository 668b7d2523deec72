/*
 * Initializes kill switches on every call. Only when the app environment equals "local_test" does
 * it look up the offline audit service. If found, it opens and then initializes the service; in
 * other environments nothing else runs.
 */
package app.ui

import android.app.Application
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.regression_test.OpenAuditOfflineService

object LocalTestAuditInitializer {

    @JvmStatic
    fun initOfflineAudit(application: Application) {
        KillSwitches.initialize()

        val currentEnvironment = AppContextHolder.environment

        if (currentEnvironment != "local_test") {
            return
        }

        val openAuditServiceImpl = pluggableSpi(OpenAuditOfflineService::class.java, false, false)

        // A null service lookup ends the method here; otherwise the DeviceRegisterManager call
        // comes first, then openAudit before init.
        openAuditServiceImpl?.let {
            DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId()

            it.openAudit()
            it.init()
        }
    }
}
