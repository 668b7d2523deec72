/*
 * Holds the settings of one conversation as an immutable value. Every field has a default, so an
 * instance can be built with no arguments and changed versions made with `copy`.
 * `disclaimerPopupType`, `botId` and `botSource` default to 1, and the strings default to empty.
 */
package app.ui

data class MessageConfig2(
    val commerceAgentInitialized: Boolean = false,
    val conversationId: String = "",
    val messageCursor: Long = 0,
    val readCursor: Long = 0,
    val resultInfo: String = "",
    val showedDisclaimerPopup: Boolean = false,
    val acceptedDisclaimerPopup: Boolean = false,
    val disclaimerPopupType: Int = 1,
    val showedMemoryGuidePopup: Boolean = false,
    val userSend: Boolean = false,
    val enableImageRecord: Boolean = false,
    val switchStatus: String = "",
    val botId: Long = 1L,
    val botSource: Int = 1,
) {
    /**
     * Replaces the generated `toString` so the printed label reads `MessageConfig` instead of the
     * class name. Fields are listed in declaration order.
     */
    override fun toString(): String =
        "MessageConfig(commerceAgentInitialized=$commerceAgentInitialized, conversationId=$conversationId, " +
            "messageCursor=$messageCursor, readCursor=$readCursor, resultInfo=$resultInfo, " +
            "showedDisclaimerPopup=$showedDisclaimerPopup, acceptedDisclaimerPopup=$acceptedDisclaimerPopup, " +
            "disclaimerPopupType=$disclaimerPopupType, showedMemoryGuidePopup=$showedMemoryGuidePopup, " +
            "userSend=$userSend, enableImageRecord=$enableImageRecord, switchStatus=$switchStatus, " +
            "botId=$botId, botSource=$botSource)"
}
