package Y

import X.EcPayManager
import X.EcomSaasReporter
import X.EcomSaasSwitchGate
import X.EventTracker
import X.ExceptionFilter
import X.ListUtils
import X.LynxPreloader
import X.PdpImageCache
import X.PreDecodeLogCallback
import X.ServiceLocator
import X.TraceLogger
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.compliance.ComplianceDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.compliance.IComplianceDependencyService
import java.util.Collections
import kotlin.jvm.internal.AFwS247S0000000_18

open class ARunnableS10S1000000_18(
    @JvmField var argument: String?,
    @JvmField val kind: Int,
) : Runnable {

    private fun runPaySuccessPage() {
        TraceLogger.begin("EcPayManager@acd.gotoPayHalfSuccessPage$1$1$1")
        try {
            openPaySuccessPage()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th
            }
        }
        TraceLogger.end("EcPayManager@acd.gotoPayHalfSuccessPage$1$1$1")
    }

    private fun runDelayedCacheTrim() {
        TraceLogger.begin("HeaderLowImgRep@b961.delayGcTask\$runnable$1")
        try {
            PdpImageCache.trimCache(argument, false)
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th
            }
        }
        TraceLogger.end("HeaderLowImgRep@b961.delayGcTask\$runnable$1")
    }

    private fun runPrefetch() {
        TraceLogger.begin("PopUpNativePrefetchManager@8ad.startPopUpNativePrefetch$1$1\$invoke\$lambda$7\$lambda$6$\$inlined\$runOnWorkerThread$2")
        try {
            LynxPreloader.preload(argument, null, PreDecodeLogCallback(), false, AFwS247S0000000_18.`get$arr$`(575))
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th
            }
        }
        TraceLogger.end("PopUpNativePrefetchManager@8ad.startPopUpNativePrefetch$1$1\$invoke\$lambda$7\$lambda$6$\$inlined\$runOnWorkerThread$2")
    }

    fun openPaySuccessPage() {
        val schema = argument
        val activities = ArrayList<Any>()
        val monsterPluginEnabled = EcomSaasSwitchGate.isEnabled()
        val service: IECommerceHostService?
        if (monsterPluginEnabled) {
            ServiceLocator.loader.ensureLoaded()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val found = service != null
            EcomSaasReporter.reportServiceLookup(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                if (service != null) service.javaClass.name else null, found
            )
        } else {
            ServiceLocator.loader.ensureLoaded()
            service = ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
        }
        val rootPageMonitor = (service as IApplicationDependencyService).rootPageMonitor
        if (rootPageMonitor != null) {
            val pages = rootPageMonitor.getPages()
            if (pages != null) {
                for (page in pages) {
                    val owner = page.owner
                    if (owner is Activity) {
                        activities.add(owner)
                    }
                }
            }
        }
        Collections.reverse(activities)
        // The order submit page that started the payment is dropped so the route opens on top of the page below it.
        if (ListUtils.getOrNull(0, activities) is HalfPageOrderSubmitActivity
            || ListUtils.getOrNull(0, activities) is CombinedSkuOrderSubmitActivity
            || ListUtils.getOrNull(0, activities) is OrderSubmitActivity && EcPayManager.closeFullOrderPage
        ) {
            activities.remove(ListProtector.get(activities, 0))
        }
        val service1: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.loader.ensureLoaded()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service1 = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val found = service1 != null
            EcomSaasReporter.reportServiceLookup(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                if (service1 != null) service1.javaClass.name else null, found
            )
        } else {
            ServiceLocator.loader.ensureLoaded()
            service1 = ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
        }
        var applicationContext = (service1 as IApplicationDependencyService).applicationContext
        if (activities.size >= 1) {
            val context = ListUtils.getOrNull(0, activities) as Context?
            if (context != null) {
                applicationContext = context
            }
        }
        EcPayManager.successPageOpenTime = System.currentTimeMillis()
        EventTracker.resetPayEvent(null, null, null)
        val route = SmartRouter.buildRoute(applicationContext, schema)
        val service2: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.loader.ensureLoaded()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service2 = ComplianceDependencyService.createIComplianceDependencyServicebyMonsterPlugin(false)
            val found = service2 != null
            EcomSaasReporter.reportServiceLookup(
                elapsedRealtime, 1, IComplianceDependencyService::class.java.name,
                if (service2 != null) service2.javaClass.name else null, found
            )
        } else {
            ServiceLocator.loader.ensureLoaded()
            service2 = ServiceLocator.registry.getService(IComplianceDependencyService::class.java)
        }
        if (service2 != null) route.withParam((service2 as IComplianceDependencyService).appendDataFlowId(Bundle(), "402681857"))
        route.open()
    }

    final override fun run() {
        when (kind) {
            0 -> runPaySuccessPage()
            1 -> runDelayedCacheTrim()
            2 -> runPrefetch()
            else -> return
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }
}
