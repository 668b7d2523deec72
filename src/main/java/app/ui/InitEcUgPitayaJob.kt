/*
 * Gets the mall dependency service, either by loading it through the plugin path and reporting
 * that load, or from the registered service manager. It then registers the Pitaya message handler,
 * but only when the mall tab is shown, Pitaya is enabled and no handler is registered yet. The
 * whole run sits in one trace section.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.ECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecmall.IECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager

/**
 * 注册Pitaya消息处理器。
 *
 * TraceId: EcUgPitayaManager@a4f0.initEcUgPitaya$1
 */
internal class InitEcUgPitayaJob {
    fun execute() {
        TraceSection.begin("EcUgPitayaManager@a4f0.initEcUgPitaya\$1")
        PaymentLogger.log("EcUgPitaya try register msg handler")
        val mallService =
            if (MonsterPlugin.enable()) {
                // Both branches call this before looking the service up.
                ReadInputStream.ensureRegistered()
                // elapsedRealtime is monotonic, so the reported duration is not thrown off by
                // wall-clock changes.
                val loadStart = SystemClock.elapsedRealtime()
                ECommerceMallDependencyService.createIECommerceMallDependencyServicebyMonsterPlugin(
                    false
                ).also { service ->
                    val success = service != null
                    // Reports the start time, the interface name, the loaded class name and
                    // whether a service came back; the class name is null on failure.
                    MonitorReporter3.report(
                        loadStart,
                        1,
                        IECommerceMallDependencyService::class.java.name,
                        service?.javaClass?.name,
                        success
                    )
                }
            } else {
                ReadInputStream.ensureRegistered()
                ReadInputStream.serviceManager.getDependencyService(
                    IECommerceMallDependencyService::class.java
                )
            }

        // A null service compares unequal to true, so nothing is registered.
        if (mallService?.shouldShowMall2TabOrTopTab() == true) {
            // The registered flag keeps repeated runs from adding a second handler.
            if (EcUgPitayaManager.pitayaEnable() && !EcUgPitayaManager.msgHandlerRegistered) {
                PaymentLogger.log("EcUgPitaya init pitaya")
                EcUgPitayaManager.registerPitayaMsgHandler()
            }
        }
        TraceSection.end("EcUgPitayaManager@a4f0.initEcUgPitaya\$1")
    }
}
