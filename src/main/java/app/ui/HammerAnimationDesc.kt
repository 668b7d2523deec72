/*
 * Pairs an interpolator description and a keyframe list with fixed numeric settings held as body
 * properties. Since those settings sit outside the primary constructor, the generated equals,
 * hashCode and copy ignore them, so every instance carries the same values.
 */
package app.ui

data class HammerAnimationDesc(
    val customInterpolatorDesc: CustomInterpolatorDesc,
    val keyframeDescriptions: List<HammerKeyframeDesc>
) {
    /**
     * Stored as a Float, whereas each Keyframe holds its duration as a Long.
     */
    val durationMs = 1000f
    val spriteRelativeSize = 0.23f
    val anchorCenterDirMagnitude = 0.15f
    val anchorCenterUpMagnitude = 0f
    val startRotationMagnitudeDeg = 0f
    val endRotationMagnitudeDeg = 120f
    val endRotationForHorizontalFraction = 0.5f
    val distanceUpLowerFraction = 3f

    // The fixed values are printed in their place among the constructor values.
    override fun toString(): String =
        "HammerAnimationDesc(durationMs=$durationMs, customInterpolatorDesc=$customInterpolatorDesc, " +
            "spriteRelativeSize=$spriteRelativeSize, anchorCenterDirMagnitude=$anchorCenterDirMagnitude, " +
            "anchorCenterUpMagnitude=$anchorCenterUpMagnitude, startRotationMagnitudeDeg=$startRotationMagnitudeDeg, " +
            "endRotationMagnitudeDeg=$endRotationMagnitudeDeg, " +
            "endRotationForHorizontalFraction=$endRotationForHorizontalFraction, " +
            "distanceUpLowerFraction=$distanceUpLowerFraction, keyframeDescriptions=$keyframeDescriptions)"
}
