/*
 * Races two child launches on this scope: one waits on the session coordinator's strategies, the
 * other on a pendingCount signal tied to the count read at the start.
 */
package app.ui

import kotlin.coroutines.coroutineContext

suspend fun CoroutineContextHolder.AwaitNextSignalCoroutine(session: AutoPickSession) {
    TraceLogger.begin("AutoPickSession@14df.awaitNextSignal\$2")
    // The count is read before either launch, so initWait matches against the value at call time.
    val signal = (session.pendingCount.value as Number).toInt()
    val producerWait = CoroutineLauncher6.launch(this, null, null, { ProducerWaitCoroutine(session) }, 3)
    val initWait = CoroutineLauncher6.launch(this, null, null, { InitWaitSignalCoroutine(session, signal) }, 3)
    // Whichever wait finishes first settles the select; its handler deals with the other one.
    val awaiter = CoroutineAwaiter2(coroutineContext)
    awaiter.watch(producerWait.getJob(), AutoPickIntSignalSuspendLambda(initWait, null))
    awaiter.watch(initWait.getJob(), AutoPickSignalSuspendLambda(producerWait, null))
    // Suspends until one of the watched jobs completes.
    awaiter.await()
    TraceLogger.end("AutoPickSession@14df.awaitNextSignal\$2")
}
