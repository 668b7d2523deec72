/*
 * Traces the suspend block under its own section label, before and after.
 */
package app.ui

suspend fun CartBenefitRunOnCoroutineTwo(block: suspend () -> Unit) {
    TraceSection.begin("CartBenefitManager@e516.runOnCoroutine$2")
    block()
    TraceSection.end("CartBenefitManager@e516.runOnCoroutine$2")
}
