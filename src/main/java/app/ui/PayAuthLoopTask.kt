/*
 * While CashierHolder's pending queue is non-empty, waits 300000 ms (five minutes), then reports
 * the state, rechecking the queue after each report.
 */
package app.ui

import kotlinx.coroutines.delay

class PayAuthLoopTask(private val state: String) {

    suspend fun run() {
        MethodTrace.begin("PayAuthHelper@fb88.startLoopInner${'$'}1")
        while (CashierHolder.pendingQueue.size > 0) {
            delay(300000L)
            CashierHolder.report(state)
        }
        MethodTrace.end("PayAuthHelper@fb88.startLoopInner${'$'}1")
    }
}
