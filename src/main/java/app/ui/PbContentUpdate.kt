/*
 * Message update holding raw protobuf bytes; apply writes them to contentPB and sets no other
 * field on the message.
 */
package app.ui

import okio.ByteString

data class PbContentUpdate(
    val contentPb: ByteString
) : MessageContent2 {
    override fun apply(message: Message2) {
        message.contentPB = contentPb
    }

    override fun toString() = "Pb(contentPb=$contentPb)"
}
