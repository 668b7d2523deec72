/*
 * Message update that apply uses to write a plain string into the message's content field.
 */
package app.ui

data class LegacyContentUpdate(
    val content: String
) : MessageContent2 {
    override fun apply(message: Message2) {
        message.content = content
    }

    override fun toString() = "Legacy(content=$content)"
}
