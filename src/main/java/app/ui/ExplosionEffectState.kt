/*
 * Pairs an optional effect entity with the ids pending consumption and a trigger id.
 */
package app.ui

data class ExplosionEffectState(
    val entity: AwemeEffect?,
    val pendingConsumeIds: List<String>,
    val triggerId: String,
)
