package app.ui

/**
 * Equality and hashing depend on createAt alone, its only property.
 */
data class CommerceAgentTimeMessage(val createAt: String) : CommerceAgentCardItem
