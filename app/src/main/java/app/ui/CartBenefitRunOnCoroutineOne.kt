/*
 * Wraps the suspend block in a named trace section, begin then end.
 */
package app.ui

suspend fun CartBenefitRunOnCoroutineOne(block: suspend () -> Unit) {
    TraceSection.begin("CartBenefitManager@e516.runOnCoroutine$1")
    block()
    TraceSection.end("CartBenefitManager@e516.runOnCoroutine$1")
}
