/*
 * Runs the task's strategy on its request between trace begin and end markers and returns what the
 * strategy produced.
 */
package app.ui

suspend fun ExtractionBitmapSuspend(task: ExtractionTask): Any? {
     TraceLogger.begin("ExtractionTask@f910.execute\$bitmap\$1")
     val strategy = task.strategy
     val request = task.request
    val bitmap = strategy.extract(request)

     TraceLogger.end("ExtractionTask@f910.execute\$bitmap\$1")
     return bitmap
}
