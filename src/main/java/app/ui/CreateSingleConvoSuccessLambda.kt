/*
 * After a single conversation is created, hands the holder to the next step if one is set;
 * otherwise nothing runs, though the trace still ends.
 */
package app.ui

suspend fun createSingleConvoSuccessLambda(context: ConversationSendContext, holder: SendStateHolder) {
    TraceSection.begin("EnsureConversationForMediaStep@56ef.createSingleConvo\$1\$onSuccess\$1")
    val mStep = context.nextStep
    if (mStep != null) {
        mStep.execute(holder)
    }
    TraceSection.end("EnsureConversationForMediaStep@56ef.createSingleConvo\$1\$onSuccess\$1")
}
