/*
 * Immutable photo-capture settings, defaulting to face detection off and FeatureResolution(0, 0).
 */
package app.ui

data class TakePhotoConfig(
    val faceDetect: Boolean = false,
    val featureResolution: FeatureResolution = FeatureResolution(0, 0)
)
