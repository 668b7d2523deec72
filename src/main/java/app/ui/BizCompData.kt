/*
 * Carries a text with its language, detected source language, and flags for manual translation and
 * translated state.
 */
package app.ui

data class BizCompData(
    val bizCompText: String,
    val textLanguage: String?,
    val detectedSrcLang: String?,
    val manualTranslate: Boolean,
    val translated: Boolean
) : CaptionReadable {
    override fun isValid(): Boolean = throw NullPointerException()
}
