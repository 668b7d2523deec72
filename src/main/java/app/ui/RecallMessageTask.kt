/*
 * Asks the message database for a count before this message's id, then returns nothing.
 */
package app.ui

class RecallMessageTask(
    private val message: ChatMessage,
) {
    suspend fun run() {
        AwemeMessageDatabaseProvider.getMessageDatabase()
            ?.countBefore(message.msgId)
    }
}
