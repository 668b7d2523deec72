/*
 * Fetches the conversation for the current type and short id and records whether image recording
 * is enabled. It switches the handler to that conversation when the id differs from messageConfig.
 * An empty or unchanged id ends early. A switch clears every table, replaces messageConfig and
 * channel, and rebuilds state.
 */
package app.ui

import android.text.TextUtils
import unnamed.MessageConfig

suspend fun MessageOperatorHandler.initTakoConversation(hasImageRecordCapability: BooleanHolder) {
    TraceSection.begin("MessageOperatorHandler@b589.initTako$5")
    val fetchConversationResponse = TakoRepository.fetchConversation(conversationType, conversationShortId)
    val conversationInfo = fetchConversationResponse.conversation
    // This is false when the conversation or its settings are missing, and it is set before either
    // early return.
    hasImageRecordCapability.element = conversationInfo?.conversationUserSettings?.enableImageRecord ?: false
    if (TextUtils.isEmpty(conversationInfo?.conversationId)) {
        TakoLogger.log({ "initTako: empty conversation id" }, false)
        // Each exit path closes the trace section opened at the start.
        TraceSection.end("MessageOperatorHandler@b589.initTako\$5")
        return
    }
    if (TextUtils.equals(conversationInfo?.conversationId, messageConfig.conversationId)) {
        TakoLogger.log({ "initTako: conversation unchanged" }, false)
        TraceSection.end("MessageOperatorHandler@b589.initTako\$5")
        return
    }
    // Switching to another conversation: drop all local state before reloading it
    database.clearAllTables()
    messageConfig = MessageConfig(false)
    messageConfig.conversationId = conversationInfo?.conversationId ?: ""
    channel = ChannelFactory.create(1, 1)
    prepareConversationState({ }, false)
    TakoLogger.log({ "initTako: switched to conversation ${conversationInfo?.conversationId}" }, false)
    TraceSection.end("MessageOperatorHandler@b589.initTako\$5")
}
