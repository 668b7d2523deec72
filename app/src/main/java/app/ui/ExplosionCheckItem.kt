/*
 * Carries the same four message fields as ExplosionCheckInfo, as another type.
 */
package app.ui

data class ExplosionCheckItem(
    val msgUuid: String,
    val fromMyself: Boolean,
    val awemeId: String,
    val createdTime: Long
)
