/*
 * Immutable holder for five mixing and stream-orientation settings.
 */
package app.ui

data class MixStreamParams(
    val mixValidRegion: Boolean,
    val streamOrientation: Boolean,
    val orientation: String,
    val videoRatio: Float,
    val mixStreamDowngrade: Boolean
)
