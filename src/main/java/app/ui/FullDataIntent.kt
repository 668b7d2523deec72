/*
 * A control event that carries the full set of video playables.
 */
package app.ui

public data class FullDataIntent(
    val allPlayables: Set<VideoPlayable>
): ControlEvent()
