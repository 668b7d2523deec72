/*
 * Accepts a message only if its type is listed and the predicate passes.
 */
package app.ui

class ImageMessageFilter(
    val msgTypes: IntArray,
    val predicate: (message: ChatMessage4) -> Boolean = { true }
) : CellFilter {
    override fun accept(message: ChatMessage4): Boolean =
        (message.msgType in msgTypes) && predicate(message)
}
