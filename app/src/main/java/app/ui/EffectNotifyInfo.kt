/*
 * Immutable record of one effect's id, numeric codes, duration and two optional fields.
 */
package app.ui

internal data class EffectNotifyInfo(
    val id: String,
    val component: Int,
    val biz: Int,
    val scene: Int,
    val duration: Long,
    val containerId: String?,
    val consumeMethod: Int?,
)
