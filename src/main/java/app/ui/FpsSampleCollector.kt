/*
 * Counts every FPS sample from a flow and stores only the valid ones in the assem's timings list,
 * under its mutex. When the count reaches interval, the counter resets and
 * StartAvgReporterInnerCoroutine runs in the given context.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.page.monitor.MinisFpsMonitorAssem

class FpsSampleCollector<T>(
    private val counter: IntHolder,
    private val assem: MinisFpsMonitorAssem,
    private val interval: Int,
    private val context: CoroutineContextHolder4,
    private val enabled: Boolean,
) : FlowCollector<FpsSample> {
    override suspend fun emit(fps: FpsSample) {
        counter.element++

        if (fps.valid) {
            val mutex = assem.mutex
            mutex.lock(null)
            try {
                assem.timings.add(fps)
            } finally {
                mutex.unlock(null)
            }
        }

        // 每累计 interval 个采样后重置计数并上报
        if (counter.element == interval) {
            counter.element = 0
            CoroutineLauncher6.withContext(
                context,
                StartAvgReporterInnerCoroutine(assem, enabled),
            )
        }
    }
}
