/*
 * Shows the account login and register view and forwards its dismiss and login-success events to
 * callbacks. When EcomSaasSwitchGate is enabled, the account service is created directly and its
 * load is reported. Otherwise the service is taken from ServiceLocator9's registry. If no service
 * is obtained, nothing is shown and no callback runs.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService

internal class LoginViewLauncher : LoginLauncher {
    override fun showLoginView(activity: Activity, callbacks: LoginCallbacks) {
        val accountService = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.instance.ensureInitialized()
            // The timestamp is taken just before creation, so the reported load covers only the
            // creation call.
            val start = SystemClock.elapsedRealtime()
            val service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportServiceLoad(
                start,
                1,
                IAccountDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator9.instance.ensureInitialized()
            ServiceLocator9.serviceRegistry.getService(IAccountDependencyService::class.java)
        }

        (accountService as IAccountDependencyService?)?.showLoginAndRegisterView(activity, null, { callbacks.onDismiss() }) { callbacks.onLoginSuccess() }
    }
}
