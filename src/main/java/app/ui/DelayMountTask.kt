/*
 * Holds a deferred task that is tied to one post id and a delay.
 */
package app.ui

internal data class DelayMountTask(
    val delayType: DelayType,
    val awemeId: String,
    val delayShowTime: Long,
    val task: () -> Unit,
)
