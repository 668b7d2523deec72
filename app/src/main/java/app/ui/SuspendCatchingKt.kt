/*
 * Runs suspend blocks and swallows any Throwable, including coroutine cancellation. On failure the
 * first returns null and the second returns Unit.
 */
package app.ui

suspend fun <T> suspendRunCatching(block: suspend () -> T?): T? = try {
    block()
} catch (e: Throwable) {
    null
}

suspend fun suspendRunCatchingUnit(block: suspend () -> Unit) = try {
    block()
} catch (e: Throwable) {
    // 异常被有意忽略
}
