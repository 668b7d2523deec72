/*
 * Records mall landing performance data when a deeplink opens the mall, running once as a
 * coroutine body. If the tracker accepts the deeplink, the body picks a start time, fills the
 * shared MallPerfStore with launch context, and then reports two stages through the tracker. On a
 * cold launch the start time is the boot log service's cold boot value; otherwise it is the launch
 * time passed in. create copies the four captured values into a new instance bound to a fresh
 * continuation, and invoke runs that copy at once. Every failure except cancellation is swallowed,
 * so the body still returns Unit.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.BootLogDependencyService
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.performanceopt.IBootLogDependencyService
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.IEcUgBackButtonServiceOfficial
import com.ss.android.ugc.aweme.ecommerce.ug.perf.MallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.jvm.functions.Function2

class MallDeeplinkPerfLambda(
    val tracker: MallLandingPerfTracker,
    val deeplink: String?,
    val coldLaunch: Boolean,
    val launchTime: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * There is a single state with no suspension point, so the result is always Unit. The trace
     * section is closed both on the normal path and after a swallowed error.
     */
    override fun invokeSuspend(resumeValue: Any?): Any? { TraceSection.begin("MallLandingPerfTracker@76af.onDeeplinkToMall\$1")
        CoroutineSingletons.getCOROUTINE_SUSPENDED()
        ResultUtils.throwOnFailure(resumeValue)
        val tracker = this.tracker
        val deeplink = this.deeplink
        val coldLaunch = this.coldLaunch
        val launchTime = this.launchTime
        try {
            // Only deeplinks that shouldTrackDeeplink accepts are recorded; a rejected one leaves
            // MallPerfStore untouched.
            if (MallLandingPerfTracker.shouldTrackDeeplink(deeplink, true, false)) {
                val coldBootBegin = if (coldLaunch) {
                    val coldBootBegin: Long
                    // Both ways of getting the boot log service call ServiceLocator2.init() first:
                    // the plugin factory path, and the registry path.
                    val iBootLogDependencyService = if (MonsterPluginGate.isEnabled()) {
                        ServiceLocator2.init()
                        val startTime = SystemClock.elapsedRealtime()
                        val result = BootLogDependencyService.createIBootLogDependencyServicebyMonsterPlugin(false)
                        val isSuccess = result != null
                        // The report gets the lookup start time, the interface name, the
                        // implementation class name (null when the factory returned nothing) and
                        // whether a service was found.
                        MonitorReporter4.report(
                            startTime,
                            1,
                            IBootLogDependencyService::class.java.name,
                            result?.javaClass?.getName(),
                            isSuccess
                        )
                        result
                    } else {
                        ServiceLocator2.init()

                        ServiceLocator2.registry.get(IBootLogDependencyService::class.java)
                    }
                    // If neither lookup produced a service, this cast to a non-null type throws.
                    // The catch below swallows it, so nothing is written to MallPerfStore.
                    coldBootBegin = (iBootLogDependencyService as IBootLogDependencyService).coldBootBegin()
                    coldBootBegin
                } else {
                    launchTime
                }
                // The source falls back to "deeplink" when there is no deeplink or parseSource
                // yields null.
                val parseSource = deeplink?.let { DeeplinkUtils.parseSource(it) } ?: "deeplink"
                val perfStore = MallPerfStore
                // A value of -1 skips the reset but is still stored as coldBootTime, so it sits
                // next to whatever the store held before. A warm launch with launchTime 5000
                // resets the store and stores 5000.
                if (coldBootBegin != -1L) {
                    perfStore.reset()
                }
                perfStore.coldBootTime = coldBootBegin
                var fromDeeplinkFlag = false
                val backButtonService =
                    pluggableSpi(IEcUgBackButtonServiceOfficial::class.java) as IEcUgBackButtonServiceOfficial?
                perfStore.inMallTab = backButtonService?.getInMallTab() ?: false
                val mallService =
                    pluggableSpi(IECommerceMallService::class.java) as IECommerceMallService?
                perfStore.mallSupported = mallService?.isMallSupported() ?: true
                // fromDeeplink ends up true only for cold launches.
                if (coldLaunch) {
                    fromDeeplinkFlag = true
                }
                perfStore.fromDeeplink = fromDeeplinkFlag
                perfStore.sourceName = parseSource
                perfStore.subSource = deeplink?.let { DeeplinkUtils.parseSubSource(it) } ?: ""

                tracker.trackStage(MallPerfEvent.USER_CLICK_ENTRY, parseSource, null)

                // startTime is assigned between the two stage reports, so only JUMP_TO_MALL is
                // reported after MallPerfStore.startTime holds launchTime.
                MallPerfStore.startTime = launchTime

                tracker.trackStage(MallPerfEvent.JUMP_TO_MALL, parseSource, null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Throwable) {
        }
        TraceSection.end("MallLandingPerfTracker@76af.onDeeplinkToMall\$1")
        return Unit
    }

    /**
     * obj is ignored, because every input was captured at construction.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return MallDeeplinkPerfLambda(tracker, deeplink, coldLaunch, launchTime, continuation as Continuation<Any?>)
    }

    /**
     * Runs a new copy with Unit as the resume value; the copy never suspends, so its result is
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CoroutineScope).invokeSuspend(Unit)
    }
}
