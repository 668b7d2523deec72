/*
 * Holds one message's uuid, sender flag, aweme id and creation time.
 */
package app.ui

data class ExplosionCheckInfo(
    val msgUuid: String,
    val fromMyself: Boolean,
    val awemeId: String,
    val createdTime: Long
)
