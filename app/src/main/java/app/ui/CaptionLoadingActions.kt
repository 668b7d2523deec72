/*
 * Bundles a loading text with a language-name supplier, both defaulting to empty.
 */
package app.ui

data class CaptionLoadingActions(
    val loadingEnter: String = "",
    val obtainLanguageName: () -> String = { "" }
)
