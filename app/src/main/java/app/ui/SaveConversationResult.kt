/*
 * Holds a conversation save outcome; the public constructor sets success only when a conversation
 * exists and there is no error.
 */
package app.ui

data class SaveConversationResult private constructor(
    val conversation: Conversation3?,
    val error: ApiError2?,
    val isSuccess: Boolean) {

    constructor(conversation: Conversation3?, error: ApiError2?) :
        this(conversation, error, conversation != null && error == null)
}
