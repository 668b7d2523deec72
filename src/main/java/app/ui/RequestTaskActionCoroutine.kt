/*
 * Wraps the callback-style requestTaskAction as a suspend function that returns the value the
 * shared completable ends up with.
 */
package app.ui

import kotlin.jvm.internal.AwS615S0100000_19
import kotlin.jvm.internal.AwS648S0100000_19

suspend fun RequestTaskActionCoroutine(action: String, taskId: Int, extraInfo: String?, userId: Long?, roomId: Int): Any? {
    TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskAction\$2")
    val cont = createCompletable()
    requestTaskAction(action, taskId, extraInfo, userId, roomId, AwS648S0100000_19(cont, 11), AwS615S0100000_19(cont, 198))
    // Suspends until cont is completed, and cont is handed to both objects passed to
    // requestTaskAction.
    val result = cont.await()
    TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskAction\$2")
    return result
}
