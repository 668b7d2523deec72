/*
 * Holds one carousel task's delay, position filter, position callback and cancellable coroutine
 * job.
 */
package app.ui

class CarouselStayTask(val delayMillis: Long, val shouldRun: (Int) -> Boolean, val onPosition: (Int) -> Unit) {
    var job: Job? = null
    val scope = CoroutineScopeFactory2.create(IoDispatcher.INSTANCE + JobCanceller2.newJob())
}
