/*
 * Runs as a coroutine that fetches the cashier. When both of its merchant ids are non-empty and no
 * current check accepts them, it creates a security session from the SDK service, stores it on
 * PaymentSecurityManager.securityCheck and starts it. The application context for the session
 * comes from a dependency service, obtained one of two ways depending on EcomSaasSwitchGate.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.pipo.security.IPipoSecuritySdk
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Coroutine body started by PaymentSecurityManager's init: sets up the Pipo security SDK
 * for the current cashier unless the existing security check already covers it.
 */
internal val paymentSecurityInit: suspend (Any?) -> Unit = init@{
  // Both exit paths close this trace section under the same name, the early return included.
  TraceMetrics.startSection("PaymentSecurityManager@20fb.init\$1\$1")
  val cashier = PaymentSecurityManager.fetchCashier()
  val securityCheck = PaymentSecurityManager.securityCheck
  if (securityCheck != null && securityCheck.check(cashier?.merchantId, cashier?.merchantUserId))
  {
    TraceMetrics.endSection("PaymentSecurityManager@20fb.init\$1\$1")
    return@init
  }
  val merchantId = cashier?.merchantId
  val merchantUserId = cashier?.merchantUserId
  // If either id is null or empty, only the ids are logged and securityCheck keeps its previous
  // value.
  if (StringExt.isNotEmpty(merchantId) && StringExt.isNotEmpty(merchantUserId))
  {
    val securitySdk = ServiceManager.get().getService(IPipoSecuritySdk::class.java)
    val hostService: IECommerceHostService?
    if (EcomSaasSwitchGate.isEnabled())
    {
      ServiceLocator.init()
      // elapsedRealtime is monotonic, so the reported creation time is not affected by wall-clock
      // changes.
      val startTime = SystemClock.elapsedRealtime()
      hostService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
      EcomSaasReporter.reportTiming(
        startTime,
        1,
        IApplicationDependencyService::class.java.name,
        hostService?.javaClass?.name,
        hostService != null
      )
    }
    else
    {
      ServiceLocator.init()
      hostService = ServiceLocator.container.getService(IApplicationDependencyService::class.java)
    }
    val session = securitySdk.LIZ(
      (hostService as IApplicationDependencyService).getApplicationContext(),
      merchantId,
      merchantUserId,
      SecurityInitCallback(cashier)
    )
    // Assigned before start(), and assigned even when null, so a failed creation replaces any
    // previous check.
    PaymentSecurityManager.securityCheck = session
    session?.start()
  }
  else
  {
    Logger.log("PayAuthHelper mid is $merchantId, muid is $merchantUserId")
  }
  TraceMetrics.endSection("PaymentSecurityManager@20fb.init\$1\$1")
}
