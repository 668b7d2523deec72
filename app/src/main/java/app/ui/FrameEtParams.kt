/*
 * Immutable value holder pairing an effect ID and resource ID with an average frame count.
 */
package app.ui

data class FrameEtParams(
    val effectId: String,
    val resourceId: String,
    val avgFrames: Float,
) {
    override fun toString(): String =
        "FrameETParams(effectId=$effectId, resourceId=$resourceId, avgFrames=$avgFrames)"
}
