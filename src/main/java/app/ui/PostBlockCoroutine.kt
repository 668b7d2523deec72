/*
 * Marks the timer started, suspends for its delay, then runs the shop-tab post block on the IO
 * dispatcher, all inside a trace section.
 */
package app.ui

private suspend fun postBlockCoroutine(timer: CountdownTimer4) {
    TraceSection.begin("ShopTabCustomTimer@5c56.postBlock\$1")
    try {
        // The flag is set before waiting, not after the delay.
        timer.started = true
        val delayTime = timer.delayMillis
        DelayHelper2.delay(delayTime)

        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        val ioDispatcher = IoDispatcher.instance
        CoroutineLauncher6.withContext(ioDispatcher) {
            shopTabPostBlockCoroutine(timer)
        }
    } finally {
        TraceSection.end("ShopTabCustomTimer@5c56.postBlock\$1")
    }
}
