/*
 * Continues the send chain after a database insert succeeds: it logs the pending next step, passes
 * the payload on if one exists, and closes the trace either way.
 */
package app.ui

suspend fun addMsgToDbSuccessLambda(context: AutoResendContext, payload: MessagePayload) {
    TraceSection.begin("AddMsgToDbStep@5f44.execute\$2\$onSuccess\$1")
    ImLogger.log(context.imContext.getLoggerId(), "AddMsgToDbStep", "actual next step: ${context.nextStep}", 4)
    val mStep = context.nextStep
    if (mStep != null) {
        mStep.execute(payload)
    }
    TraceSection.end("AddMsgToDbStep@5f44.execute\$2\$onSuccess\$1")
}
