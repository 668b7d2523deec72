/*
 * After a group conversation is pulled, hands the holder to the next step if one is set; otherwise
 * nothing runs, though the trace still ends.
 */
package app.ui

suspend fun pullGroupConvoSuccessLambda(context: ConversationSendContext, holder: SendStateHolder) {
    TraceSection.begin("EnsureConversationForMediaStep@56ef.pullGroupConvo\$1\$onSuccess\$1")
    val mStep = context.nextStep
    if (mStep != null) {
        mStep.execute(holder)
    }
    TraceSection.end("EnsureConversationForMediaStep@56ef.pullGroupConvo\$1\$onSuccess\$1")
}
