package app.ui

/**
 * Coroutine body of ComplianceManager.check: runs the compliance check and ignores its failures.
 */
class ComplianceCheckTask(
    val key: String,
    val tag: String,
    val extra: Any?,
    val onResult: (Boolean) -> Unit
) {

    suspend fun run() {
        val start = "ComplianceManager@dbc7.check\$1"
        TraceLogger.begin(start)
        // Catching every Throwable guarantees the end call below always pairs with begin.
        try {
            BlockRuleChecker.check(key, tag, extra, null, onResult)
        } catch (th: Throwable) {
            // failures of the check are ignored
        }
        TraceLogger.end(start)
    }
}
