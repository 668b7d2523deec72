/*
 * Carries the kind of image-check failure alongside the error message.
 */
package app.ui

data class DetectFaceException(
    val imageCheckFailure: ImageFailureType,
    override val message: String,
) : RuntimeException(message)
