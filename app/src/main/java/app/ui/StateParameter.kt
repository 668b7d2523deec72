package app.ui

/**
 * Every field has a default, so a no-argument instance means bot 1 and source 1, with no entry or
 * sub-session info.
 */
data class StateParameter(
    // ID of the Bot to which the current session belongs
    val botId: Long? = 1L,
    // Current bot source
    val botSource: Int? = 1,
    // Pinned disclaimer flag
    val takoPinnedDisclaimer: Boolean = false,
    // Session entry source
    val enterFrom: String? = null,
    // Session entry method
    val enterMethod: String? = null,
    // Current sub session ID
    val subConversationId: String? = null,
    // Sub session type
    val subConversationType: Int? = null,
)
