/*
 * Sends security reports when the device and install ids change or when the account logs in or
 * out. The constructor resolves the account dependency service. It either creates the service
 * through a plugin and reports that creation to a monitor, or it fetches the service from the
 * service registry. It then registers this object for account results and device config updates.
 * Each handled account event resets the security session before reporting, and each call is
 * skipped if no security API is plugged in.
 */
package app.ui

import android.os.SystemClock

import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEcomSecApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Registration happens in init, so just constructing an instance starts the callbacks.
 */
class EcomSecReportListener : AccountStateListener, AppLogSessionListener {
    init {
        val account: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled) {
            ServiceLocator.ensureInitialized()
            // Captured just before creation and passed to the monitor, together with the interface
            // name and whether creation returned a service.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            account = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                account?.javaClass?.name,
                account != null
            )
        } else {
            ServiceLocator.ensureInitialized()
            account = ServiceLocator.registry.getService(IAccountDependencyService::class.java)
        }
        (account as IAccountDependencyService).addLoginOrLogoutListener(this)
        DeviceRegisterManager.addOnDeviceConfigUpdateListener(this)
    }

    override fun onStateChanged(isNewDevice: Boolean) {}

    override fun onDidIidUpdate(did: String, iid: String) {
        pluggableSpi(IEcomSecApi::class.java)?.reportData(EcomSecReportEvent.DID_IID_UPDATE.reportName)
    }

    override fun onSessionStateChanged(isActive: Boolean) {}

    override fun onAccountResult(
        eventType: Int,
        success: Boolean,
        message: Int,
        user: User?
    ) {
        // Types 1 and 2 both report LOGIN, 3 reports LOGOUT, and 4 reports LOGIN_DONE. Any other
        // type does nothing. success and user are not checked.
        when(eventType) {
            1 -> {
                // The security API is looked up again for each call, so the reset and the report
                // resolve it separately.
                pluggableSpi(IEcomSecApi::class.java)?.resetSession()
                pluggableSpi(IEcomSecApi::class.java)?.reportData(EcomSecReportEvent.LOGIN.reportName)
            }
            3 -> {
                pluggableSpi(IEcomSecApi::class.java)?.resetSession()
                pluggableSpi(IEcomSecApi::class.java)?.reportData(EcomSecReportEvent.LOGOUT.reportName)
            }
            2 -> {
                pluggableSpi(IEcomSecApi::class.java)?.resetSession()
                pluggableSpi(IEcomSecApi::class.java)?.reportData(EcomSecReportEvent.LOGIN.reportName)
            }
            4 -> {
                pluggableSpi(IEcomSecApi::class.java)?.resetSession()
                pluggableSpi(IEcomSecApi::class.java)?.reportData(EcomSecReportEvent.LOGIN_DONE.reportName)
            }
        }
    }

}
