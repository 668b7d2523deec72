/*
 * Reads fake-message flags from a message's local extras; absent or non-numeric protocol types
 * become -1.
 */
package app.ui

fun ChatMessage?.isFakeInlineMsg() = this?.getLocalExt()?.get("is_fake_inline_msg") == "1"

fun ChatMessage?.hasFakeMsgProtocolType() = getFakeMsgProtocolType() != -1

fun ChatMessage?.getFakeMsgProtocolType():Int {
    return this?.localExt?.get("fake_msg_protocol_type")?.toIntOrNull() ?: -1
}
