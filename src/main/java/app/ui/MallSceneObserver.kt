/*
 * Measures the stay on the mall homepage when perf tracking is enabled and MallPageStayTracker
 * holds a root page config. Entering records the start time and launches one IO job per configured
 * running time; leaving cancels any still-active jobs and reports the elapsed stay. Shared flags
 * in MallPageStayTracker keep each branch from running more than once while set.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.performance.EcPerfSceneConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AwS568S0100000_6

class MallSceneObserver : MallHomepageListener {

    override fun onAttach() {}

    override fun onDetach() {}

    override fun onStatusChanged(context: MallStatusContext) {
        if (!EcPerfConfigHolder.isEnabled()) return
        when (context.status) {
            MallStatus.IN_MALL_HOMEPAGE -> {
                // Without a root page config nothing is tracked or launched.
                if (MallPageStayTracker.rootPage.getValue() == null) return
                // Enter handling is skipped while enterReported stays true.
                if (MallPageStayTracker.enterReported.get()) return
                MallPageStayTracker.enterReported.set(true)
                // Start time used by the exit branch to compute the stay duration.
                MallPageStayTracker.enterTime = System.currentTimeMillis()
                val config = MallPageStayTracker.rootPage.getValue() as EcPerfSceneConfig?
                if (config != null) {
                    val runningTimes = config.enterPageRunningTimeList
                    if (runningTimes != null) {
                        runningTimes.forEach { runningTime ->
                            val time = runningTime.toInt()
                            val job = CoroutineLauncher4.launch(
                                CoroutineScope(IoDispatcher.dispatcher),
                                null,
                                null,
                                DataSourceLambda(time, null),
                                3
                            )
                            job.invokeOnCompletion(AwS568S0100000_6(job, 488))
                            // Jobs are kept so the exit branch can cancel those still running.
                            MallPageStayTracker.listeners.add(job)
                        }
                    }
                }
            }
            MallStatus.OUT_OF_MALL -> {
                if (MallPageStayTracker.rootPage.getValue() == null) return
                if (!MallPageStayTracker.exitReported.get()) {
                    MallPageStayTracker.exitReported.set(true)
                    // The stay is 0 when no entry time was recorded; entering at 10000 ms and
                    // leaving at 13500 ms gives 3500.
                    val max: Long = if (MallPageStayTracker.enterTime > 0) {
                        val _currTimeMillis = System.currentTimeMillis()
                        _currTimeMillis - MallPageStayTracker.enterTime
                    } else {
                        0L
                    }
                    MallPageStayTracker.enterTime = 0L
                    for (job in MallPageStayTracker.listeners) {
                        if (job.isActive) {
                            job.cancel(null)
                        }
                    }
                    // Cleared after cancelling so the list holds no finished jobs.
                    MallPageStayTracker.listeners.clear()
                    val params = MallPageStayTracker.buildPageStayParams(max, "out_mall")
                    PerfReporter.report("mall", MallExitEvent.EXIT, params)
                }
            }
            else -> {}
        }
    }
}
