/*
 * Yields true only for the Boolean true; null and every other value yield false.
 */
package app.ui

fun editRestoreCheck(value: Any?): Boolean {
    TraceLogger.begin("EDADataSyncEngine@50e2.launchRestoreEditJob\$1\$1")
    val result = value == true
    TraceLogger.end("EDADataSyncEngine@50e2.launchRestoreEditJob\$1\$1")
    return result
}
