package app.ui

/**
 * Raw data of a prompt shown in the action bar.
 */
data class ActionBarItemDto(
    val promptId: String,
    val promptText: String,
    val promptContent: String,
    val promptUrl: List<String>,
    val promptUri: String,
    val promptIconUri: String
) {
    /**
     * Equality and hashing come from the data class and cover all six fields, including the url
     * list.
     */
    override fun toString(): String =
        "AiChatActionBarItemDTO(promptId=$promptId, promptText=$promptText, promptContent=$promptContent, " +
            "promptUrl=$promptUrl, promptUri=$promptUri, promptIconUri=$promptIconUri)"
}
