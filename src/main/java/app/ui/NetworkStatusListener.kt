/*
 * Acts only while imsdk_enable_nqe_resume_retry_scheduler is on. It keeps the last seen status to
 * tell real changes from repeats.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService

/**
 * Resumes the IM retry scheduler when the network quality improves.
 */
class NetworkStatusListener : NetworkStatusObserver {
    var currentStatus: NetworkStatus? = pluggableSpi(INetworkStateService::class.java)?.networkStatus

    override fun onEvent(status: NetworkStatus) {
        SettingsManager.LIZLLL()
        // With the setting off, the method returns before currentStatus is updated.
        if(!SettingsManager.LIZ("imsdk_enable_nqe_resume_retry_scheduler", false)) return
        val previous = currentStatus
        if(status == previous) return
        // STRONG after any other status retries. WEAK retries after null or any status other than
        // STRONG, but not after STRONG.
        if ((status == NetworkStatus.STRONG) || (status == NetworkStatus.WEAK && previous != NetworkStatus.STRONG)) {
            IMCoreService.proxy.imManager.retryHelper.scheduler.retry()
        }
        currentStatus = status
    }
}
