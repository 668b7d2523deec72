/*
 * Text content for a read message with a nullable batch action status.
 */
package app.ui

/**
 *
 * 阅读消息
 *
 */
data class ReadTextContentType(
    override var content: CharSequence,
    val status: BatchActionStatus?
) : TextContent {
    override fun toString(): String = "VOReadTextContentType(content=$content, status=$status)"
}
