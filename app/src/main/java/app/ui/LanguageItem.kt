/*
 * One selectable language: its code plus English and local display names, all nullable.
 */
package app.ui

internal data class LanguageItem(
    val code: String?,
    val enName: String?,
    val localName: String?
)
