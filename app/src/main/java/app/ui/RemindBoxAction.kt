/*
 * Immutable holder pairing display texts and a millisecond duration with a two-flag callback.
 */
package app.ui

class RemindBoxAction(
    val title: String,
    val durationMs: Long,
    val subtitle: String,
    val listener: (Boolean, Boolean) -> Unit
)
