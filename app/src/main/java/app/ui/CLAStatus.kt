/*
 * Carries caption and translation on/off flags along with a set of known languages and one target
 * language.
 */
package app.ui

data class CLAStatus(
    val captionEnabled: Boolean,
    val captionTranslationEnabled: Boolean,
    val descTranslationEnabled: Boolean,
    val knownLanguages: Set<String>,
    val targetLanguage: String
)
