/*
 * Chat item pairing a message with the ActionType21 that describes its deletion.
 */
package app.ui

internal data class DeleteAction4(
    val message: ChatMessage4,
    val deleteType: ActionType21
) : ChatItem2
