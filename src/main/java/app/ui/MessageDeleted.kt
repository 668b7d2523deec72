/*
 * PayloadKeys value wrapping one ChatMessage4; equality delegates to the message's equals.
 */
package app.ui

data class MessageDeleted(val message: ChatMessage4) : PayloadKeys {
    override fun toString(): String {
        return "Deleted(message=$message)"
    }
}
