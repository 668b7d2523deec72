/*
 * Tells the server that a greeting card message was opened by passing 1 with the message and
 * conversation ids.
 */
package app.ui

suspend fun syncOpenedStateWithServer(message: Message2) {
    TraceSection.begin("GreetingCardViewModel@d8e.syncOpenedStateWithServer\$1")
    // If the API is null, the call is skipped. Any exception is caught and dropped.
    runCatching {
        GreetingCardApiHolder.greetingCardApi
            ?.updateGreetingCard(1, message.msgId, message.conversationId)
    }.exceptionOrNull()
    TraceSection.end("GreetingCardViewModel@d8e.syncOpenedStateWithServer\$1")
}
