/*
 * The same shape as FullDataIntent, but holding PlayableSlot entries instead.
 */
package app.ui

public data class FullDataIntentV2(
    val allPlayables: Set<PlayableSlot>
): ControlEvent()
