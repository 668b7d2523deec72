package app.ui

/**
 * Article title and message state shown by the article sticker.
 */
data class ArticleMessageData(
    val articleTitle: String? = null,
    val messageState: MessageState? = null,
) {
    /**
     * The printed prefix is "Data"; unset fields print as null.
     */
    override fun toString(): String = "Data(articleTitle=$articleTitle, messageState=$messageState)"
}
