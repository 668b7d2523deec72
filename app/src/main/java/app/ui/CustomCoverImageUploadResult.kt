/*
 * Wraps one string key as the whole result of a custom cover image upload.
 */
package app.ui

data class CustomCoverImageUploadResult(
    val imageTosKey: String,
)
