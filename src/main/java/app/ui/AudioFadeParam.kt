/*
 * Pairs optional fade-in and fade-out lengths with a FadeType.
 */
package app.ui

data class AudioFadeParam(
    val fadeInLength: Long?,
    val fadeOutLength: Long?,
    val type: FadeType,
)
