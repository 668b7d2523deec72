/*
 * While the scope stays active, waits the task's interval and then calls its tick, so the first
 * tick comes one interval after start, all inside one traced section.
 */
package app.ui

class AutoScrollTickerJob(@JvmField val task: CoroutineCallbackTask) {
    suspend fun startJob(scope: CoroutineScope2) {
        SectionTracer.beginSection("DotIndicatorAutoScrollTicker@444c.startJob\$1")

        while (CoroutineScopeFactory2.isActive(scope) == true){
            DelayHelper2.delay(task.intervalMillis)
            task.callback.tick()
        }

        SectionTracer.endSection("DotIndicatorAutoScrollTicker@444c.startJob\$1")
    }
}
