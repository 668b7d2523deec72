/*
 * Wraps one required string key, the only field this result carries.
 */
package app.ui

data class CoverTextImageUploadResult(
    val imageTosKey: String
)
