/*
 * Holds the saved settings of one conversation: a message cursor, which disclaimer, memory-guide
 * and language-style popups were shown or accepted, a switch status, whether the user sent, and
 * the bot id and source. Equality and copy cover all eleven fields.
 */
package app.ui

data class ConversationConfigEntity constructor(
    val conversationId: String,
    val messageCursor: Long,
    val showedDisclaimerPopup: Boolean,
    val acceptedDisclaimerPopup: Boolean,
    val disclaimerPopupType: Int,
    val showedMemoryGuidePopup: Boolean,
    val switchStatus: String,
    val userSend: Boolean,
    val botId: Long,
    val botSource: Int,
    val showedLanguageStyleGuidePopup: Boolean,
) {
    /**
     * Replaces the generated toString and prints the label ConfigEntityNew, so search logs for
     * that label.
     */
    override fun toString(): String =
        "ConfigEntityNew(conversationId=$conversationId, messageCursor=$messageCursor, " +
            "showedDisclaimerPopup=$showedDisclaimerPopup, acceptedDisclaimerPopup=$acceptedDisclaimerPopup, " +
            "disclaimerPopupType=$disclaimerPopupType, showedMemoryGuidePopup=$showedMemoryGuidePopup, " +
            "switchStatus=$switchStatus, userSend=$userSend, botId=$botId, botSource=$botSource, " +
            "showedLanguageStyleGuidePopup=$showedLanguageStyleGuidePopup)"
}
