/*
 * Holds the caption text, which may be null, and whether it is in its original language.
 */
package app.ui

data class CurrentCaptionContext(
    val captionText: String?,
    val isOriginalLang: Boolean,
)
