/*
 * Holds the optional send-to sheet fields, each defaulting to null, so callers pass only the
 * fields they have.
 */
package app.ui

data class OpenSendToSheetRequestData(
    val sendMessageScene: Int? = null,

    val uid: String? = null,

    val nickName: String? = null,

    val conversationId: String? = null,

    val messageType: Int? = null,

    val messageToSend: String? = null,

    val coverUrl: String? = null,

    val content: String? = null,

    val sendScene: String? = null
)
