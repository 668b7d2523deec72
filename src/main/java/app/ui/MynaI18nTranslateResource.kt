/*
 * Holds translation template entries keyed by string, empty by default.
 */
package app.ui

data class MynaI18nTranslateResource(
    val templateMap: Map<String, TemplateEntry> = mutableMapOf()
)
