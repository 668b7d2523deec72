/*
 * Turns the callback-style reportTask, which sends processed and total counts with a status, into
 * a suspend call that returns whatever value the shared completable is completed with.
 */
package app.ui

import kotlin.jvm.internal.AwS615S0100000_19
import kotlin.jvm.internal.AwS648S0100000_19

suspend fun RequestTaskReportCoroutine(taskId: String?, processedCount: Long, totalCount: Long, status: Int): Any? {
    TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskReport\$2")
    val cont = createCompletable()
    reportTask(taskId, processedCount, totalCount, status, AwS648S0100000_19(cont, 10), AwS615S0100000_19(cont, 195))
    val result = cont.await()
    TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskReport\$2")
    return result
}
