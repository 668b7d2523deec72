/*
 * Immutable record of a social interaction event between two user ids.
 */
package app.ui

data class SocialInteractionEntity(
    val eventName: String,
    val timestamp: Long,
    val expiredTime: Long,
    val fromUid: String,
    val toUid: String,
    val params: String
)
