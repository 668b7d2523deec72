/*
 * Mutable transform state that defaults to scale 1.0, zero rotation and offsets, and mirror off.
 * Each instance gets its own fresh extraMaps.
 */
package app.ui

data class MediaOperationState(
    var currentSlotScale: Float = 1.0f,
    var rotation: Float = 0.0f,
    var mirror_X: Boolean = false,
    var currentSlotTransformX: Float = 0.0f,
    var currentSlotTransFormY: Float = 0.0f,
    val extraMaps: Map<String, String> = HashMap(),
)
