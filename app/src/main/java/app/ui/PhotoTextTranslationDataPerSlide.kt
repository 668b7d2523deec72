/*
 * One slide's optional URL, with a flag marking whether it is original.
 */
package app.ui

data class PhotoTextTranslationDataPerSlide(
    val url: String?,
    val isOriginal: Boolean
)
