/*
 * Passes the conversations to the handler's updateConversations, together with an object built
 * from needContinue, onses and offs, inside a trace section.
 */
package app.ui

import kotlin.jvm.internal.AwS221S0300000_10

fun batchChangeConversationSettingInfo(handler: ConversationHandler, conversations: List<Conversation>, needContinue: Boolean?, onses: List<String>, offs: List<String>) {
    TraceSection.begin("BatchSetConversationSettingHandler@703b.batchChangeConversationSettingInfo\$1")
    handler.updateConversations(conversations, AwS221S0300000_10(needContinue, onses, offs, 16))
    TraceSection.end("BatchSetConversationSettingHandler@703b.batchChangeConversationSettingInfo\$1")
}
